package com.library.zomato.ordering.events

/** The names of the app-debug events (the AppDebugEventsTracking table) that the app sends. */
enum class AppDebugEventsEventName {
    APP_ICON_CHANGE_REQUESTED,
    RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED
}
