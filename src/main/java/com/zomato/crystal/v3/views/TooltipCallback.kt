package com.zomato.crystal.v3.views

import com.zomato.ui.lib.utils.TooltipSnippet

/** Hears the v3 tracking page's header tooltip: once it is dismissed the page may show another. */
class TooltipCallback(private val fragment: CrystalFragmentV3) : TooltipSnippet.TooltipListener {
    override fun onDismissed() {
        fragment.viewModel?.isTooltipShown = false
    }
}
