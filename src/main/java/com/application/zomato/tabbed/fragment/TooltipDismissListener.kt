package com.application.zomato.tabbed.fragment

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip

/** The listener of a header toggle's tooltip: nothing follows its dismissal. */
class TooltipDismissListener : NitroTooltip.TooltipListener {
    override fun onTooltipDismissed() = Unit
}
