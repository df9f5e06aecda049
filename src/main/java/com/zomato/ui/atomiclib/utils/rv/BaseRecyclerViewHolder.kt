package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list: its view, the generated binding that fills it (if the layout has one) and the
 * item it shows.
 */
open class BaseRecyclerViewHolder<B : ViewDataBinding, D>(itemView: View, val binding: B?, @set:JvmName("assignData") var data: D?) :
    RecyclerView.ViewHolder(itemView) {

    constructor(binding: B, itemView: View) : this(itemView, binding, null)

    /** Shows [item] in the row: the binding refreshes its views at once. */
    open fun bind(item: D?) {
        data = item
        binding?.executePendingBindings()
        setData(item)
    }

    /** Fills the row's views from [data]; a row without a binding does it here. */
    open fun setData(data: Any?) {}

    /** The list attached the row's view to the window, or detached it. */
    open fun onAttachToWindow() {}

    open fun onDetachFromWindow() {}
}
