package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's "apply promo" row: its link [title], and what a tap opens (the promo popup or the click
 * action), with the promo [state] it reports.
 */
class CartApplyPromoData(
    val title: TextData,
    val applyPopupObject: PopupObject? = null,
    val clickAction: ActionItemData? = null,
    val state: String,
) : UniversalRvData
