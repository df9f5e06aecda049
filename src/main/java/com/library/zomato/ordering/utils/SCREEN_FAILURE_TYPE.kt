package com.library.zomato.ordering.utils

/**
 * The screens whose load failures are tracked by ScreenFailureAnalytics.
 */
enum class SCREEN_FAILURE_TYPE {
    AWARDS_SCREEN_FAILURE,
    BADGES_SCREEN_FAILURE,
    COLLECTION_V2_SCREEN_FAILURE,
    EVENTS_SCREEN_FAILURE,
    HOME_SEARCH_SCREEN_FAILURE,
    QUICK_DELIVERY_SDK,
    TABBED_HOME_SCREEN_FAILURE
}
