package com.zomato.library.locations.search.ui

import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** The location search screen's state: saved addresses, search hits, and where a pick leads. */
class LocationSearchViewModel : ViewModel() {

    /** Screens the search opens. */
    sealed class LocationSearchEvent {
        class ShowConfirmLocation(val initModel: ConfirmLocationFragment.InitModel) : LocationSearchEvent()
        class ShowNewUserLocation(val source: String?) : LocationSearchEvent()
        object ShowAddressForm : LocationSearchEvent()
    }

    /** Moves inside the search screen. */
    sealed class LocationSearchNavigation {
        class ShowLocation(val data: ZomatoLocation) : LocationSearchNavigation()
    }

    /** The row of a saved address at [position] of the list. */
    fun createAddressItem(position: Int, address: UserAddress): RvItemData =
        LocationItemData(ZomatoLocationDataMapper.fromUserAddress(address), userAddress = address, identifier = address.id.toString(), position = position)
}
