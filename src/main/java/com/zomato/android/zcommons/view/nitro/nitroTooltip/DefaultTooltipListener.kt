package com.zomato.android.zcommons.view.nitro.nitroTooltip

/** The listener of a plain tooltip that nobody outside waits on: its dismissal needs no follow-up. */
class DefaultTooltipListener : NitroTooltip.TooltipListener {
    override fun onTooltipDismissed() = Unit
}
