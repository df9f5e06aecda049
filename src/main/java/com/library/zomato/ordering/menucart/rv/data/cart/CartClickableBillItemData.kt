package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bill line of the cart whose title can be tapped to see what it is made of: its [title] and
 * [cost] (an [originalCost] shows struck through beside it), the [billItemType] and the [items] it
 * covers, its colours, an image before the price, and whether a dashed line goes under it.
 */
class CartClickableBillItemData(
    val title: String,
    val billItemType: String,
    val items: ArrayList<OrderItem>,
    val cost: String?,
    val originalCost: String? = null,
    val titleColor: Int,
    val costColor: Int,
    val originalCostColor: Int = costColor,
    val bgColor: Int,
    val priceLeftImage: ImageData? = null,
    val showDash: Boolean = false,
) : UniversalRvData
