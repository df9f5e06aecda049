package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A field of the address form that tags the address (home, work, ...): the tags offered, the one chosen, and whether it can change. */
class AddressTagField(
    val list: List<AddressTag> = emptyList(),
    var selectedAddressTag: AddressTag? = null,
    val tagsEnabled: Boolean = true,
) : UniversalRvData, Serializable
