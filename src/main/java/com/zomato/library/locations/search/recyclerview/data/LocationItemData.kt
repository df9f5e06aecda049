package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A location row of the search screen: a search hit or a saved address, and whether it delivers there. */
data class LocationItemData(
    val zomatoLocation: ZomatoLocation? = null,
    val identifier: String? = null,
    val delivers: Boolean = true,
    val userAddress: UserAddress? = null,
    val position: Int = 0,
    val actionsList: List<ButtonData>? = null
) : RvItemData {

    /** A saved address that does not deliver is still shown among the pinned ones, greyed out. */
    fun shouldShowPinnedAddressDisabled(): Boolean = userAddress != null && !delivers
}
