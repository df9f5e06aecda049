package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What the menu's checkout footer shows: the item [count], prices, taxes and a message, whether it
 * is [enabled] and whether it is shown at all.
 */
data class MenuCheckoutButtonData(
    val count: Int = 0,
    val extraText: String? = null,
    val discountPrice: String? = null,
    val unitPrice: String? = null,
    val taxes: TextData? = null,
    val taxDisplayableText: String? = null,
    val message: TextData? = null,
    val positiveMessage: Boolean = false,
    val enabled: Boolean = false,
    val show: Boolean = false,
)
