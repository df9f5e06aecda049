package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/** Hears how fetching a location's details ended. */
interface LocationFetchCallback {
    fun onLocationFound(data: ZomatoLocation)

    fun onLocationFetchFailed()
}
