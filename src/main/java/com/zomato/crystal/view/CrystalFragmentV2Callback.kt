package com.zomato.crystal.view

import com.zomato.ui.lib.utils.TooltipSnippet

/** Hears the tracking page's header tooltip: once it is dismissed the page may show another. */
class CrystalFragmentV2Callback(private val fragment: CrystalFragmentV2) : TooltipSnippet.TooltipListener {
    override fun onDismissed() {
        fragment.viewModel?.isTooltipShown = false
    }
}
