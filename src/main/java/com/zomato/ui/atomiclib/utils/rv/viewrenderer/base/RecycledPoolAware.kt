package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

/** A renderer of nested lists that share one pool of recycled views. */
interface RecycledPoolAware {
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?)
}
