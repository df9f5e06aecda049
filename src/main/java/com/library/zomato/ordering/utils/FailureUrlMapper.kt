/*
 * Maps a request URL to its screen failure type by substring match, and keys itself by its
 * canonical class name.
 */
package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

object FailureUrlMapper : EventKeyed {
    override fun getKey(): String = FailureUrlMapper::class.java.canonicalName

    @JvmStatic
    fun screenFailureTypeForUrl(url: String?): SCREEN_FAILURE_TYPE? {
        // Checks run top to bottom and the first matching substring wins; a null or unmatched URL
        // gives null.
        return when {
            url?.contains("/gw/gamification/awards") == true -> SCREEN_FAILURE_TYPE.AWARDS_SCREEN_FAILURE
            url?.contains("gw/gamification/badges/page-details") == true -> SCREEN_FAILURE_TYPE.BADGES_SCREEN_FAILURE
            url?.contains("/gateway/search/v1/get_listing_by_usecase") == true -> SCREEN_FAILURE_TYPE.COLLECTION_V2_SCREEN_FAILURE
            url?.contains("gw/goout/events/search") == true -> SCREEN_FAILURE_TYPE.EVENTS_SCREEN_FAILURE
            else -> null
        }
    }
}
