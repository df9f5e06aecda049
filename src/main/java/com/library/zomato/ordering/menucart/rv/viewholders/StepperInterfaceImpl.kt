package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * The stepper of an offer sheet's dish row: a step up or down is reported, with the id of the dish
 * bound last, to the sheet's [MenuItemStepperViewHolder.OfferQuantityListener].
 */
class StepperInterfaceImpl(private val holder: MenuItemStepperViewHolder) : ZStepper.StepperInterface {

    override fun onIncrement() {
        holder.listener.onItemQuantityAddedViaOfferBottomSheet(holder.menuItemData?.id)
    }

    override fun onDecrement() {
        holder.listener.onItemQuantityRemovedViaOfferBottomSheet(holder.menuItemData?.id)
    }
}
