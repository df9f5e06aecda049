/*
 * Forwards add and remove taps from a previous-order row's stepper to the holder's listener,
 * passing the menu item and the holder's current adapter position.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

class PreviousOrderStepperListener(private val menuItem: MenuItemData?,
                                   private val viewHolder: PreviousOrderViewHolder2,
                                   private val orderItem: OrderItem?
) : ZStepper.StepperListener {
    override fun onNoOp() {}

    /**
     * Nothing is reported when menuItem is null, and the position is read at tap time.
     */
    override fun onAddClicked() {
        menuItem?.let {
            viewHolder.listener.onPreviousOrderItemAddClicked(it, orderItem, viewHolder.adapterPosition)
        }
    }

    /**
     * Unlike add, remove passes no order item.
     */
    override fun onRemoveClicked() {
        menuItem?.let {
            viewHolder.listener.onPreviousOrderItemRemoveClicked(it, viewHolder.adapterPosition)
        }
    }
}
