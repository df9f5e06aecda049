package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.MenuItemColorConfig
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish as the offer bottom sheet lists it, with a stepper: its name, picture, description (the
 * words a search matched in [boldWordsName], by match type), veg mark, price and how many are in the
 * cart; [discountPrice] shows once the cart reaches the freebie's minimum order, and
 * [addItemEnabled] then stops more from being added.
 */
data class MenuItemDataWithImageBottomSheet(
    val id: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val descriptionExpanded: Boolean = false,
    val boldWordsName: Map<String, String>? = null,
    val imageUrl: String? = null,
    val currency: String? = null,
    val price: Double? = null,
    val discountPrice: String? = null,
    val hasFreebieMovReached: Boolean? = null,
    val addItemEnabled: Boolean? = null,
    val count: Int = 0,
    val primarySlugTagData: TagData? = null,
    val menuItemColorConfig: MenuItemColorConfig? = null
) : UniversalRvData
