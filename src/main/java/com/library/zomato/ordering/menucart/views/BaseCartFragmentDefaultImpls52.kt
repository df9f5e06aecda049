/*
 * Runs the given action through the view model's performAction with null as the second argument,
 * and does nothing when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class BaseCartFragmentDefaultImpls52(
    private val fragment: BaseCartFragment,
) : Function1<ActionItemData, Unit> {
    override operator fun invoke(
        it: ActionItemData,
    ) {
        fragment.cartViewModel?.performAction(it, null)
    }
}
