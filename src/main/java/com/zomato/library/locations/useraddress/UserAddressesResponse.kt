/*
 * Gson model of the saved-addresses call. It carries a status string and a user block with saved
 * and shared addresses, preferred locations and the pinned-address config.
 */
package com.zomato.library.locations.useraddress

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The user's saved addresses as the server lists them, with how many to show at first. */
class UserAddressesResponse(
    @SerializedName("status") val result: String? = null,
    @SerializedName("user") val user: User? = null
) : Serializable {

    /**
     * Every list and value here is nullable, so a key the server leaves out reads as null, not as
     * an empty list or zero.
     */
    class User(
        @SerializedName("addresses") val addresses: List<UserAddress>? = null,
        @SerializedName("shared_addresses") val sharedAddresses: List<UserAddress>? = null,
        @SerializedName("preferred_locations") val preferredLocations: List<ZomatoLocation>? = null,
        @SerializedName("pinned_address_config") val pinnedAddressConfig: PinnedAddressConfig? = null,
        @SerializedName("no_of_addr_shown_initially") val noOfAddrShownInitially: Int? = null
    ) : Serializable
}
