/*
 * Renders the applied-promo cart row. createViewHolder builds a PromoAppliedViewHolder from
 * R.layout.cart_promo_applied with the remove click listener, and bindView passes each
 * CartPromoAppliedData to it.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PromoAppliedViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PromoAppliedViewHolder.PromoAppliedClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartPromoAppliedRenderer(private val removeClickListener: PromoAppliedClickListener) : DataRenderer<CartPromoAppliedData, PromoAppliedViewHolder>(CartPromoAppliedData::class.java) {
    override fun bindView(item: CartPromoAppliedData, holder: PromoAppliedViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): PromoAppliedViewHolder {
        // The holder owns the listener from creation onward. bindView gives only data and does
        // nothing for a null holder.
        return PromoAppliedViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_promo_applied, parent, parent, "parent", false), removeClickListener)
    }
}
