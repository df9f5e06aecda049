package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.ui.atomiclib.atom.ZTextView

/** The tooltip's dismiss icon: the close is tracked with the message, and the tooltip closes. */
class TooltipDismissListener(
    private val trackingHelper: CartPaymentInfoToolTipTrackingHelperImpl?,
    private val message: ZTextView?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        trackingHelper?.trackTooltipDismissed(message?.text?.toString())
        NitroTooltipManager.dismissActiveTooltip()
    }
}
