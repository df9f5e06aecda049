package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The guest's answer to a question sheet over the sub-order cart: the picked button's action runs on the cart's screen. */
class DineSuborderCartSheetListener(val fragment: DineSuborderCartFragment) : DineBottomSheet.Listener {
    override fun onResult(selected: ButtonData?) {
        val activity = fragment.activity ?: return
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        selected?.clickAction?.let { CrystalActionHandler.performAction(it, activity) }
    }
}
