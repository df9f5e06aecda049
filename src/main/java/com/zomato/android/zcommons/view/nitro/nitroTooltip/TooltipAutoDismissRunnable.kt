package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.view.Gravity
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference

/**
 * Runs once the tooltip's delay has passed: shows the tooltip built last while its activity is alive, tracks
 * that it was seen, and, for an [autoDismissTime] above 0 ms, closes it after that time on the manager's handler.
 */
class TooltipAutoDismissRunnable(
    private val activity: WeakReference<*>,
    private val autoDismissTime: Long,
    private val trackingHelper: CartPaymentInfoToolTipTrackingHelperImpl?,
    private val message: ZTextView?,
) : Runnable {
    override fun run() {
        val host = activity.get() as? Activity
        if (host == null || host.isFinishing || host.isDestroyed) return
        val tooltip = NitroTooltipManager.tooltipRef?.get() ?: return
        tooltip.show(Gravity.START)
        if (!tooltip.isShowing) return
        trackingHelper?.trackTooltipShown(message?.text?.toString())
        if (autoDismissTime > 0) {
            NitroTooltipManager.mainHandler.postDelayed({ NitroTooltipManager.dismissActiveTooltip() }, autoDismissTime)
        }
    }
}
