package com.library.zomato.ordering.searchv14.tracking

/** Tracking names of the search filter screen. */
object FilterV14Tracker {
    enum class FilterAction {
        Apply,
        ClearAll,
    }
}
