package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bill line of the cart that the user can take off: its [title] and [cost] with their colours,
 * the text of its remove action, its background colour, and whether a dashed line goes under it.
 */
class CartRemovableBillItemData(
    val title: String?,
    val titleColor: Int,
    val cost: String?,
    val costColor: Int,
    val removeText: String?,
    val bgColor: Int,
    val showDash: Boolean = false,
) : UniversalRvData
