/*
 * Wraps the view model's createAddressItem as a (position, address) function, so code expecting a
 * Function2 can build address rows.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.recyclerview.RvItemData

internal class CurateAddressesLambda(private val viewModel: LocationSearchViewModel) : Function2<Int, UserAddress, RvItemData> {
    override fun invoke(position: Int, address: UserAddress): RvItemData {
        return viewModel.createAddressItem(position, address)
    }
}
