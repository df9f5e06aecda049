/*
 * Renders the grouped cart order items block. createViewHolder inflates R.layout.cart_order_items
 * into a CartOrderItemsViewHolder wired with the click listener, and bindView passes each
 * CartOrderItemsData to it.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder.CartOrderItemsClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartOrderItemsRenderer(
        private val cartOrderItemsClickListener: CartOrderItemsClickListener) :
        DataRenderer<CartOrderItemsData, CartOrderItemsViewHolder>(CartOrderItemsData::class.java) {

    override fun bindView(item: CartOrderItemsData, holder: CartOrderItemsViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CartOrderItemsViewHolder {
        // The listener is fixed per holder at creation. bindView supplies only the data, and a
        // null holder skips binding.
        return CartOrderItemsViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_order_items,
                parent, parent, "parent", false), cartOrderItemsClickListener)
    }

}
