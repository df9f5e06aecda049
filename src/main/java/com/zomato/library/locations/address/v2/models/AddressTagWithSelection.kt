package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tag offered in the address form, with the tag currently chosen and whether tags can be changed. */
class AddressTagWithSelection(
    val addressTag: AddressTag,
    val selectedAddressTag: AddressTag?,
    val tagsEnabled: Boolean,
) : UniversalRvData {
    val isSelected: Boolean
        get() = addressTag == selectedAddressTag
}
