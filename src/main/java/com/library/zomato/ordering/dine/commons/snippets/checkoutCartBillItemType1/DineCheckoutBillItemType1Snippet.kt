/*
 * Declares a LinearLayout bill row and the two-callback contract its host implements; the listener
 * can be passed at construction or set later, and each callback carries the tapped action and the
 * row's whole data.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The view of a [ZDineCheckoutBillItemType1Data] row; its buttons report to [listener]. */
class DineCheckoutBillItemType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onButtonClick(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
        /**
         * This is a separate callback from onButtonClick, so a host can handle the second button's
         * tap apart from the first's.
         */
        fun onButtonTwoClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
    }
}
