package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * The stepper of one dish row of a previous-order card: each step adds or removes one of the dish,
 * told to the card's listener with the card's id. A row without its menu dish reports nothing.
 */
class PreviousOrderItemStepperInterface(
    private val itemData: MenuItemData?,
    private val holder: PreviousOrderViewHolder,
    private val item: OrderItem,
) : ZStepper.StepperInterface {

    override fun onIncrement() {
        val dish = itemData ?: return
        holder.listener.onOrderItemAddClicked(dish, item, 1, holder.itemsCardData?.id.orEmpty())
    }

    override fun onDecrement() {
        val dish = itemData ?: return
        holder.listener.onOrderItemRemoveClicked(dish, 1, holder.itemsCardData?.id.orEmpty())
    }
}
