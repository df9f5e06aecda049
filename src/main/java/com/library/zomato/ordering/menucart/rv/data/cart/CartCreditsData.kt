package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's "use my credits" row: its [title], whether credits are [selected], and the popup a
 * tap asks for instead of toggling ([popupObject]).
 */
class CartCreditsData(
    val title: TextData? = null,
    var selected: Boolean = false,
    val popupObject: PopupObject? = null,
) : UniversalRvData
