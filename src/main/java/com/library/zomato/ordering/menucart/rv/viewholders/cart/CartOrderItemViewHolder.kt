/*
 * Binds one cart order item on top of the base CartItemViewHolder layout. It restyles the title as
 * a single grey ellipsized line, fills the description and instruction views, hides the divider
 * and wires the quantity stepper. Stepper callbacks never edit the cart themselves: they adjust
 * the stepper count and report to CartItemEditListener. Through isCartMaxCountReached and
 * canItemBeAdded, that listener decides whether an increment goes ahead. With a null listener, no
 * stepper callback acts.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemV2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class CartOrderItemViewHolder(itemView: View, private val listener: CartItemViewHolder.CartItemEditListener?) : CartItemViewHolder(itemView, listener) {

    override fun bind(cartOrderItemData: CartOrderItemData) {
        // Runs the base binding first so the title, description and divider changes below override
        // it.
        super.bind(cartOrderItemData)
        titleTextView?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
        titleTextView?.let { AtomicViewUtils.setMaxLinesWithEllipsize(it, 1, TextUtils.TruncateAt.END) }
        descriptionView?.setVisibility(View.VISIBLE)
        val orderItem = cartOrderItemData.orderItem
        val categoryItems = MenuCartHelper.getOrderItemDescription(orderItem)
        val finalCategoryText = StringBuilder(categoryItems)
        // Only CartOrderItemV2Data carries a fallback text; for any other data type this is null.
        val defaultDescText = (cartOrderItemData as? CartOrderItemV2Data)?.defaultDescText
        // Shows the item's option description when it has non-blank text, otherwise the fallback
        // text.
        if (!finalCategoryText.isBlank()) {
            descriptionView?.let {
                AtomicViewUtils.setTextDataWithOptions(it, ZTextData.create(type = 24, text = finalCategoryText.toString(),
                    textColorRes = R.color.sushi_grey_900))
            }
        } else {
            descriptionView?.let {
                AtomicViewUtils.setTextDataWithOptions(it, ZTextData.create(type = 24, text = defaultDescText,
                    textColorRes = R.color.sushi_grey_900))
            }
        }

        divider?.setVisibility(View.GONE)

        val itemInstrData = MenuCartUIHelper.getItemInstructionsData(cartOrderItemData.orderItem.item_instructions)
        val itemInstructions = itemInstrData.first
        if (itemInstructions.isEmpty()) {
            instructionsContainer?.setVisibility(View.GONE)
        } else {
            // Clears earlier children first, because a recycled holder may still hold another
            // item's instructions view.
            instructionsContainer?.removeAllViews()
            instructionsContainer?.setVisibility(View.VISIBLE)
            instructionsContainer?.addView(MenuCartUIHelper.getInstructionsView(itemView.context, itemInstructions))
        }

        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                if (listener != null) {
                    // Reads the holder's cartOrderItemData property, not the bind argument; a null
                    // item counts as not disabled.
                    if (this@CartOrderItemViewHolder.cartOrderItemData?.orderItem?.isStepperDisabled == true) {
                        return
                    }
                    // Lowers the count by one, then reports the new count; a missing stepper
                    // reports 0.
                    stepper?.let { it.updateCount(it.count - 1, 1, true) }
                    listener.updateSelectedOrderItems(cartOrderItemData.orderItem, stepper?.count ?: 0)
                    listener.onStepperCountChanged(stepper?.count ?: 0)
                }
            }

            override fun onIncrementFailed() {
                if (listener != null) {
                    listener.onIncrementFail(this@CartOrderItemViewHolder.cartOrderItemData?.orderItem, "item")
                }
                // Never raised when maxQuantity is 0 or less. For example, quantity 5 with
                // maxQuantity 5 also sends the max-cart-limit message formatted with 5, after the
                // item failure report.
                if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity && cartOrderItemData.orderItem.maxQuantity > 0) {
                    if (listener != null) {
                        listener.onMaxQuantityAdded(ResourceUtils.getString(R.string.oops),
                                                    String.format(ResourceUtils.getString(R.string.max_cart_limit),
                                                                  cartOrderItemData.orderItem.maxQuantity))
                    }
                }
            }

            override fun onIncrement() {
                if (listener != null) {
                    if (this@CartOrderItemViewHolder.cartOrderItemData?.orderItem?.isStepperDisabled != true) {
                        // The per-item limit is checked first and returns early, so a capped item
                        // reaches neither the global check nor addButtonTapped.
                        if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity && cartOrderItemData.orderItem.maxQuantity > 0) {
                            listener.onMaxQuantityAdded(ResourceUtils.getString(R.string.oops),
                                                        String.format(ResourceUtils.getString(R.string.max_cart_limit),
                                                                      cartOrderItemData.orderItem.maxQuantity))
                            return
                        }
                        // A full cart reports a "global" failure; if canItemBeAdded refuses, the
                        // count stays unchanged and nothing is reported here.
                        if (listener.isCartMaxCountReached()) {
                            listener.onIncrementFail(this@CartOrderItemViewHolder.cartOrderItemData?.orderItem, "global")
                        } else if (listener.canItemBeAdded(cartOrderItemData.orderItem)) {
                            stepper?.let { it.updateCount(it.count + 1, 1, true) }
                            listener.updateSelectedOrderItems(cartOrderItemData.orderItem, stepper?.count ?: 0)
                            listener.onStepperCountChanged(stepper?.count ?: 0)
                        }
                    }
                }
                // Reached whenever the listener exists and the per-item limit did not return,
                // including when the stepper is disabled or the increment was refused.
                if (listener != null) {
                    listener.addButtonTapped(cartOrderItemData.orderItem, cartOrderItemData.shouldShowCustomized)
                }
            }
        })
    }
}
