/*
 * Does the same job as CartOrderItemRenderer for CartOrderItemV2Data, using
 * CartOrderItemViewHolder with the same cart_order_item layout and only the edit listener. Partial
 * updates reuse the payload classes declared on CartOrderItemData, so both renderers react to the
 * same payload objects.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder.CartItemEditListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartOrderItemV2Renderer(private val orderItemClickListener: CartItemEditListener?) : DataRenderer<CartOrderItemV2Data, CartOrderItemViewHolder>(CartOrderItemV2Data::class.java) {

    override fun bindView(item: CartOrderItemV2Data, holder: CartOrderItemViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CartOrderItemViewHolder {
        return CartOrderItemViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_order_item,
                parent, parent, "parent", false), orderItemClickListener)
    }

    override fun rebindView(item: CartOrderItemV2Data, holder: CartOrderItemViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Each payload is applied in order. The two stepper payloads only set isDisableStepper on
        // the holder's stored data, and are skipped if that data is null. RefreshCartOrderItemData
        // rebinds the holder with item, and any other payload is ignored.
        payloads.forEach { any ->
            when (any) {
                is CartOrderItemData.DisableStepperTapPayload -> {
                    holder?.cartOrderItemData?.isDisableStepper = true
                }
                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartOrderItemData?.isDisableStepper = false
                }
                is CartOrderItemData.RefreshCartOrderItemData -> {
                    holder?.bind(item)
                }
            }
        }

    }

}
