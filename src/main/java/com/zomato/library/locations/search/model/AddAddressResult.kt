package com.zomato.library.locations.search.model

import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What adding an address hands back to the screen that asked for it: the action to run on return
 * and the address added; either may be missing.
 */
data class AddAddressResult(
    val addressAction: ActionItemData? = null,
    val addressModel: AddressResultModel? = null,
)
