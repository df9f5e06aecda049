package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder

/** Holds a view that shows its own item ([dataBinder]) and is told when the list attaches it to the window or detaches it. */
abstract class AttachAwareViewHolder(itemView: View, val dataBinder: DataBinder<*>) : RecyclerView.ViewHolder(itemView) {
    abstract fun onAttachToWindow()
    abstract fun onDetachFromWindow()
}
