package com.zomato.android.zcommons.view.nitro.nitroTooltip

import com.zomato.ui.atomiclib.data.interfaces.TooltipListener

/** Hands the tooltip's dismissal on to the screen's [listener], when it gave one. */
class DelegatingTooltipListener(private val listener: TooltipListener?) : NitroTooltip.TooltipListener {
    override fun onTooltipDismissed() {
        listener?.onTooltipDismissed()
    }
}
