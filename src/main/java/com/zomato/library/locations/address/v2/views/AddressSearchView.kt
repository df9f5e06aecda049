package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.locationkit.data.LocationSearchViewData

/** The address form's search field; a tap opens the location search through [interaction]. */
class AddressSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onLocationSearchClicked(data: LocationSearchViewData)
    }

    var interaction: Interaction? = null

    /** Told when a search result under the field is tapped. */
    interface Listener {
        fun onSearchResultClicked(data: LocationSearchViewData)
    }

    var listener: Listener? = null
}
