package com.zomato.android.zcommons.baseClasses

/** The lifecycle moment a UI log line records. */
enum class UI_EVENT_TYPE {
    ATTACHED,
    LOADED,
    RESUMED,
    PAUSED,
    DETACHED
}
