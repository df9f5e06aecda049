package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The list of the location search screen; row taps go to [listener]. */
class LocationSearchAdapter(var listener: LocationSearchItem? = null) : UniversalAdapter() {

    /** What the search screen does with a row tap. */
    interface LocationSearchItem {
        fun onLocationSelected(itemData: LocationItemData, identifier: String)
        fun onItemChecked(view: View?, isChecked: Boolean)
        fun onCurrentLocationClicked(source: String)
    }
}
