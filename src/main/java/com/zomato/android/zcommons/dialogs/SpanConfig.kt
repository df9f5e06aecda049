package com.zomato.android.zcommons.dialogs

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the blur dialog's grid the row at a position, whose span config says how many share a line. */
class SpanConfig(private val fragment: ZBlurDialogFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? =
        (fragment.recyclerView.adapter as? UniversalAdapter)?.getItem(position)
}
