package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer of one item class whose holders are [TypedViewHolder]s: the holder's view shows the item. */
abstract class TypedViewRenderer<T : UniversalRvData>(type: Class<T>) : DataRenderer<T, RecyclerView.ViewHolder>(type) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: T, holder: RecyclerView.ViewHolder?) {
        (holder as? TypedViewHolder<T>)?.bind(item)
    }
}
