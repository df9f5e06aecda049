package com.application.zomato.tabbed.fragment

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.atom.ZSwitch

/** The listener of the server tooltip over a page's header toggle ([switch]): nothing follows its dismissal. */
class GenericTooltipListener(val fragment: TabsFragment, val switch: ZSwitch) : NitroTooltip.TooltipListener {
    override fun onTooltipDismissed() = Unit
}
