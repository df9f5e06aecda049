package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.math.BigDecimal

/**
 * The cart's tip row: the tip [total] so far and the pills to change it, from [tipButtons], else
 * [pillTexts], else [tipAmounts] (shown between [charBeforeTipItem] and [charAfterTipItem]).
 * [totalText] from the server replaces the formatted total; [savedCheckBox] offers to keep the tip
 * for later orders. With [shouldAllowIncrement] a pill adds its amount to the total. No pill is
 * highlighted until [highlightPillIndex] names one (-1: none).
 */
class CartTipData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle2: TextData? = null,
    var total: BigDecimal = BigDecimal.ZERO,
    val totalText: TextData? = null,
    val currency: String? = null,
    val currencySuffix: Boolean = false,
    val tipTotalTextInDouble: Boolean = false,
    val tipTotalFormatter: String? = null,
    val tipButtons: List<ZTipPillViewData>? = null,
    val pillTexts: List<String>? = null,
    val tipAmounts: List<Int>? = null,
    val tipPillShowsCurrency: Boolean = false,
    val charBeforeTipItem: String = "",
    val charAfterTipItem: String = "",
    val shouldAllowIncrement: Boolean = false,
    val isCustomTipSelected: Boolean = false,
    val savedCheckBox: SavedCheckBox? = null,
    var highlightPillIndex: Int? = -1,
    var highlightPillBgColor: ZColorData? = null,
    var highlightPillTextColor: ZColorData? = null,
) : UniversalRvData {

    /** "Save this tip for future orders", ticked or not. */
    class SavedCheckBox(val title: String? = null, val isChecked: Boolean? = null)
}
