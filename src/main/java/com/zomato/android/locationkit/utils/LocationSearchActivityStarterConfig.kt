package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * How the location search screen opens: what it searches and lists (current location, place
 * autocomplete, recent and saved locations, entities), where it was opened from, its texts, and
 * the location and postback params it starts from.
 */
data class LocationSearchActivityStarterConfig(
    val searchType: SearchType = SearchType.DEFAULT,
    val showCurrentLocation: Boolean = true,
    val showGoogleAutoComplete: Boolean = true,
    val showRecentLocation: Boolean = true,
    val showSavedLocations: Boolean = true,
    val googleplaceParams: Map<String, String>? = null,
    val source: LocationSearchSource? = null,
    val title: String? = null,
    val searchHint: String? = null,
    val shouldShowCurrentLocation: Boolean = true,
    val shouldShowEntities: Boolean = true,
    val shouldSendSilentDataToServer: Boolean = false,
    val showAddressToggle: Boolean = false,
    val isFromCartPage: Boolean = false,
    val isLocationFullScreen: Boolean = false,
    val zomatoLocation: ZomatoLocation? = null,
    val sessionId: String? = null,
    val postbackParams: String? = null
) : Serializable {

    /** Whether picking an address also makes it the app's location. */
    var shouldPerformAddressSelection: Boolean = true

    private val mapConfig = MapConfig()

    /** What the confirm-location map starts from. */
    fun getMapConfig(): MapConfig? = mapConfig

    /** The saved address the map's pin stands on, once one is known (e.g. predicted by the server). */
    class MapConfig : Serializable {
        private var userAddress: UserAddress? = null

        fun setUserAddress(address: UserAddress?) {
            userAddress = address
        }
    }

    /** Search opened from a location, e.g. to change the delivery location of a snippet. */
    constructor(zomatoLocation: ZomatoLocation?, sessionId: String?, source: LocationSearchSource?, postbackParams: String?) :
        this(searchType = SearchType.DEFAULT, source = source, zomatoLocation = zomatoLocation, sessionId = sessionId, postbackParams = postbackParams)
}
