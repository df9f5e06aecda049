package com.zomato.library.locations.newuser.repo.address

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl

/** Saves the place a new user confirms: to the user's address book on the server, then as the app's location. */
class UploadManagerAddressRepo(private val fetcher: LocationFetcherImpl = LocationFetcherImpl()) {

    /** The server's refusal message, or null once the place is saved and made the app's location. */
    suspend fun uploadAddress(location: ZomatoLocation): String? {
        val response = fetcher.confirmLocation(location)
        if (response.status != "success") return response.message
        LocationKitUtils.updateLocation(location)
        return null
    }
}
