package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The promo picked on the offer wall: its action goes to the pay cart's view model. */
class OfferWallActionHandler(private val fragment: Fragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        if (fragment.isAdded) fragment.payCartViewModel().handleActionItem(action)
    }
}
