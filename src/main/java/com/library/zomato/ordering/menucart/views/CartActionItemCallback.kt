/*
 * Passes an action item to the cart view model's handler with a null second argument, or does
 * nothing without a view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CartActionItemCallback(
    private val fragment: BaseCartFragment
) : (ActionItemData?) -> Unit {

    override fun invoke(data: ActionItemData?) {
        fragment.getCartViewModel()?.apply {
            handleActionItem(data, null)
        }
    }
}
