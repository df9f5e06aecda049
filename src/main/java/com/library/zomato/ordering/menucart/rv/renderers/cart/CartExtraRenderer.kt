/*
 * Builds and fills the cart's extra row. createViewHolder inflates R.layout.cart_extra through
 * TaggedCallbackHandler.inflateView into a CartExtraViewHolder, and bindView later hands each
 * CartExtraData and the stored click listener to that holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartExtraViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartExtraViewHolder.CartExtraClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartExtraRenderer(private val extaClickListener: CartExtraClickListener) :
    DataRenderer<CartExtraData, CartExtraViewHolder>(CartExtraData::class.java) {

    override fun bindView(item: CartExtraData, holder: CartExtraViewHolder?) {
        super.bindView(item, holder)
        // The listener is passed to the holder on every bind, not when the holder is created. A
        // null holder skips binding entirely.
        holder?.bind(item, extaClickListener)
    }

    override fun createViewHolder(parent: ViewGroup): CartExtraViewHolder {
        return CartExtraViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_extra, parent, parent, "parent", false))
    }
}
