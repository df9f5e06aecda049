package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish as the expanded bottom sheet lists it: name, picture, description, its veg mark, and its
 * price; [discountPrice] is shown (with [price] struck through) once the cart reaches the freebie's
 * minimum order ([hasFreebieMovReached]).
 */
data class MenuItemDataWithImageExpandedBottomSheet(
    val id: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
    val currency: String? = null,
    val price: Double? = null,
    val discountPrice: String? = null,
    val hasFreebieMovReached: Boolean? = null,
    val primarySlugTagData: TagData? = null
) : UniversalRvData
