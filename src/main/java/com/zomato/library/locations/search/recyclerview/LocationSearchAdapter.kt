package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The list of the location search screen; row taps go to [interaction]. */
class LocationSearchAdapter(var interaction: LocationSearchItem? = null) : UniversalAdapter() {

    /** What the search screen does with a row tap. */
    interface LocationSearchItem {
        fun onLocationSelected(itemData: LocationItemData, identifier: String)
        fun onItemChecked(view: View?, isChecked: Boolean)
        fun onUseCurrentLocationClicked(source: String)

        fun onCurrentLocationClicked(source: String) = onUseCurrentLocationClicked(source)

        /** Where an address form opened from this list says it came from. */
        fun getAddressFormSource(): AddressFormSource?
    }

    val listener: LocationSearchItem? get() = interaction
}
