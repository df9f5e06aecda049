/*
 * Relays stepper events for one menu item: decrease and increase change the holder's stepper count
 * by one, then notify its listener with the item data; a failed increment only notifies the
 * listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

class MenuItemStepperListener(private val viewHolder: MenuItemViewHolder, private val itemData: MenuItemData) : ZStepper.StepperInteractionListener {
    override fun onDecrease() {
        viewHolder.stepper.count = viewHolder.stepper.count.minus(1)
        viewHolder.listener?.onStepperDecreased(itemData)
    }

    override fun onIncrementFail() {
        viewHolder.listener?.onStepperIncrementFail(itemData)
    }

    override fun onIncrease() {
        viewHolder.stepper.count = viewHolder.stepper.count.plus(1)
        viewHolder.listener?.onStepperIncreased(itemData)
    }
}
