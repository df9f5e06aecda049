package com.zomato.library.locations.address.ui.items

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.android.nitro.tablecell.ZListItemData

/** One row of the address book: the saved [address] and what its list item shows ([data]). */
class UserAddressItem(
    @JvmField val address: UserAddress,
    @JvmField val data: ZListItemData,
) {
    /** The saved address (the same as [address]). */
    val userAddress: UserAddress
        get() = address
}
