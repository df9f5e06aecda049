/*
 * Forwards stepper events from a menu interstitial holder to that holder's listener, tagging add
 * and remove calls with the holder's adapter position and the source "menu".
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.molecules.ZStepper

class MenuStepperListener(val holder: MenuInterstitialVH) : ZStepper.StepperListener {

    override fun onDecrement() {
        // A tap is dropped when the holder has no bound item.
        val currentItem = holder.item ?: return
        holder.listener?.removeItem(currentItem, holder.adapterPosition, "menu")
    }

    override fun onIncrementFailed() {
        holder.listener?.onMaxQuantityReached(CommonsHelper.getSafeString(holder.item?.id))
    }

    override fun onIncrement() {
        val currentItem = holder.item ?: return
        holder.listener?.addItem(currentItem, null, holder.adapterPosition, "menu")
    }

}
