package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An extra the cart offers with a checkbox (cutlery, a carry bag): its [id], which the check change reports,
 * and its texts.
 */
class CartExtraData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
) : UniversalRvData
