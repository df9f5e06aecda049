/*
 * Renders one cart order item with CartItemViewHolder and lets partial updates change it without a
 * full rebind. The holder gets the edit listener, colour config and compact flag once, at
 * creation. bindView passes the data, and rebindView applies payloads.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder.CartItemEditListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartOrderItemRenderer(
    private val orderItemClickListener: CartItemEditListener?,
    private val colorConfig: MenuItemColorConfig? = null,
    private val isCompact: Boolean = false
) : DataRenderer<CartOrderItemData, CartItemViewHolder>(CartOrderItemData::class.java) {

    override fun bindView(item: CartOrderItemData, holder: CartItemViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder {
        return CartItemViewHolder(
            TaggedCallbackHandler.inflateView(R.layout.cart_order_item, parent, parent, "parent", false),
            orderItemClickListener,
            colorConfig,
            isCompact
        )
    }

    override fun rebindView(item: CartOrderItemData, holder: CartItemViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads act in list order, so with [DisableStepperTapPayload, EnableStepperTapPayload]
        // the stepper ends enabled. Payload types not matched here are ignored, and an empty list
        // does only the base rebind.
        payloads.forEach { any ->
            when (any) {
                is CartOrderItemData.DisableStepperTapPayload -> {
                    // The flag is set on the holder's own cartOrderItemData, not on item. If that
                    // data is null, nothing changes.
                    holder?.cartOrderItemData?.isDisableStepper = true
                }
                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartOrderItemData?.isDisableStepper = false
                }
                is CartOrderItemData.RefreshCartOrderItemData -> {
                    // Only this payload rebinds the whole holder, using the item passed to
                    // rebindView.
                    holder?.bind(item)
                }
            }
        }

    }
}
