package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

/** What made the SDK's screens refresh. */
enum class AppRefreshTrigger {
    LOCATION_CHANGE
}
