package com.zomato.ui.atomiclib.utils.rv

import androidx.recyclerview.widget.RecyclerView

/** Redraws one row ([position]) of [adapter] when [update] runs (e.g. from a posted task). */
class RvItemUpdater(private val adapter: RecyclerView.Adapter<*>?, private val position: Int) {

    fun update() {
        if (position >= 0 && position < (adapter?.itemCount ?: 0)) adapter?.notifyItemChanged(position)
    }
}
