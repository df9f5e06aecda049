package com.zomato.ui.lib.data.ztiptagview

/**
 * One tip pill: its [text], its place ([index]) in the row and the [amount] it tips in [currency].
 * A pill with a [textfield] is the one where the user types their own amount.
 */
class ZTipPillViewData(
    var isSelected: Boolean = false,
    var text: String? = null,
    val index: Int = 0,
    var amount: Double? = null,
    var currency: String? = null,
    val textfield: TextField? = null,
) {
    /** The custom amount field of a pill; its right button may only close the field ([RightButton.dismiss]). */
    class TextField(val rightButton: RightButton? = null)

    class RightButton(val dismiss: Boolean? = null)
}
