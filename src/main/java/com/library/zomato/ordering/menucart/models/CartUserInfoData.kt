package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's "ordering for" row: who the order is for ([title], [subtitle]), a [rightButton] to change
 * it and the action that a tap on the row runs ([clickAction]).
 */
class CartUserInfoData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rightButton: ButtonData? = null,
    val rightIcon: IconData? = null,
    val clickAction: ActionItemData? = null,
) : UniversalRvData
