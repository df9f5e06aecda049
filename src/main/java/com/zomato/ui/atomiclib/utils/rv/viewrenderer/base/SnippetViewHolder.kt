package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder of a snippet view: [bind] shows one item. */
open class SnippetViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T?) {}
    open fun onAttached() {}
    open fun onDetached() {}
}
