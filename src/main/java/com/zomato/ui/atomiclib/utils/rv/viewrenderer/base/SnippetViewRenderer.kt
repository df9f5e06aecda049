/*
 * Routes DataRenderer's bind, attach and detach callbacks to the matching methods on
 * SnippetViewHolder, so each holder handles its own item and lifecycle.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer whose holders bind themselves ([SnippetViewHolder.bind]). */
abstract class SnippetViewRenderer<T : UniversalRvData, VH : SnippetViewHolder<T>>(type: Class<T>) : DataRenderer<T, VH>(type) {

    override fun bindView(item: T, holder: VH?) {
        super.bindView(item, holder)
        // A null holder is skipped.
        holder?.bind(item)
    }

    override fun onViewAttachedToWindow(holder: VH) = holder.onAttached()

    override fun onViewDetachedFromWindow(holder: VH) = holder.onDetached()
}
