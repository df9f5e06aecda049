package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list: its view, the generated binding that fills it (if the layout has one) and the
 * item it shows.
 */
open class BaseRecyclerViewHolder<B : ViewDataBinding, D>(itemView: View, val binding: B?, var data: D?) :
    RecyclerView.ViewHolder(itemView) {

    constructor(binding: B, itemView: View) : this(itemView, binding, null)

    /** Shows [item] in the row: the binding refreshes its views at once. */
    open fun bind(item: D?) {
        data = item
        binding?.executePendingBindings()
    }
}
