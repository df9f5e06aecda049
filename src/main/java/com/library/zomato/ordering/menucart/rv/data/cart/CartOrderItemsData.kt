package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The header of the cart's dish list: its [title] and [subtitle]; tapping it shows or hides the dishes
 * ([expanded]).
 */
class CartOrderItemsData(
    val title: String?,
    val subtitle: String?,
    var expanded: Boolean = true,
) : UniversalRvData
