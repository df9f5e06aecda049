package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid the page's row at a position, whose span config says how many share a line. */
class ResPageV2SpanConfig(private val fragment: ResPageV2Fragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.universalAdapter.getItem(position)
}
