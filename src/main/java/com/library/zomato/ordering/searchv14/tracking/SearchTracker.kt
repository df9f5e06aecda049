package com.library.zomato.ordering.searchv14.tracking

/** Tracking rules of the search page. */
object SearchTracker {
    /** A clear of the recent searches is logged with the source the search was opened from; with none it is not. */
    @JvmStatic
    fun isClearTrackingSkipped(triggerSource: String?): Boolean = triggerSource.isNullOrBlank()
}
