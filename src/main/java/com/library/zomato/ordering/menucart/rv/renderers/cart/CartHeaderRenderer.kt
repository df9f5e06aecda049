/*
 * Renders a cart header row. createViewHolder inflates R.layout.cart_header into a
 * CartCheckboxViewHolder together with the optional header listener, and bindView then passes each
 * CartHeaderData to that holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder.CartHeaderClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartHeaderRenderer(private val headerClickListener: CartHeaderClickListener?) :
    DataRenderer<CartHeaderData, CartCheckboxViewHolder>(CartHeaderData::class.java) {

    override fun bindView(item: CartHeaderData, holder: CartCheckboxViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CartCheckboxViewHolder {
        // Unlike the extra row, the listener reaches the holder once, at creation, so bindView
        // passes only the data. A null listener is handed on unchanged.
        return CartCheckboxViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_header, parent, parent, "parent", false), headerClickListener)
    }
}
