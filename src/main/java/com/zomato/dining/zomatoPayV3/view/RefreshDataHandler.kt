package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A promo removed on the offer wall: the pay cart is fetched again without it. */
class RefreshDataHandler(private val fragment: Fragment) : (ActionItemData?) -> Unit {
    override fun invoke(removedPromo: ActionItemData?) {
        removedPromo ?: return
        if (fragment.isAdded) {
            fragment.payCartViewModel().handleActionItem(ActionItemData(ZomatoPayV3CartViewModelImpl.ACTION_REFRESH_CART))
        }
    }
}
