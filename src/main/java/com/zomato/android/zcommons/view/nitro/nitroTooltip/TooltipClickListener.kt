package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.ui.atomiclib.atom.ZTextView

/** A tap on the tooltip's bubble: tracked with its message, and the tooltip closes. */
class TooltipClickListener(
    private val trackingHelper: CartPaymentInfoToolTipTrackingHelperImpl?,
    private val message: ZTextView?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        trackingHelper?.trackTooltipTapped(message?.text?.toString())
        NitroTooltipManager.dismissActiveTooltip()
    }
}
