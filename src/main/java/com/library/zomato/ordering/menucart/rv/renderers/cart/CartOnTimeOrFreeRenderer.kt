/*
 * Renders the on-time-or-free cart row with the v2 layout. createViewHolder builds a
 * CartOnTimeOrFreeViewHolder2 from R.layout.cart_on_time_or_free_v2 and the click listener, and
 * bindView feeds each CartOnTimeOrFreeData to it.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2.CartOnTimeOrFreeClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * The click listener is non-null here and reaches the holder only through its constructor.
 */
class CartOnTimeOrFreeRenderer(private val cartOnTimeOrFreeClickListener: CartOnTimeOrFreeClickListener) : DataRenderer<CartOnTimeOrFreeData, CartOnTimeOrFreeViewHolder2>(CartOnTimeOrFreeData::class.java) {

    override fun bindView(item: CartOnTimeOrFreeData, holder: CartOnTimeOrFreeViewHolder2?) {
        super.bindView(item, holder)
        // Nothing is bound when the holder is null.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CartOnTimeOrFreeViewHolder2 {
        return CartOnTimeOrFreeViewHolder2(TaggedCallbackHandler.inflateView(R.layout.cart_on_time_or_free_v2, parent, parent, "parent", false), cartOnTimeOrFreeClickListener)
    }

}
