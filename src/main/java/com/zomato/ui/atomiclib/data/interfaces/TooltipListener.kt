package com.zomato.ui.atomiclib.data.interfaces

/** A screen's listener of a tooltip it asked for: told when the tooltip is dismissed. */
interface TooltipListener {
    fun onTooltipDismissed()
}
