package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A dish card of the cart's recommended rail: its struck-through [originalPrice] and its
 * [finalUnitPrice], the title's line count, and whether the image and the sub-restaurant row show.
 */
class CartRecommendedRailOrderItemData(
    orderItem: OrderItem,
    val originalPrice: TextData? = null,
    val finalUnitPrice: TextData? = null,
    val titleMinLines: Int = 2,
    val isSubResNameToBeShown: Boolean = false,
    val showImage: Boolean = true,
    val shouldRemoveImageMargin: Boolean = false,
) : CartOrderItemData(orderItem)
