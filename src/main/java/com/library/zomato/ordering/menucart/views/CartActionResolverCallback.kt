/*
 * Resolver-side callback that forwards only the action item to the cart view model's action
 * handler.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CartActionResolverCallback(
    private val fragment: BaseCartFragment
) : (ActionItemData?, UniversalRvData?, RVType?) -> Unit {

    override fun invoke(
        data: ActionItemData?,
        universalRvData: UniversalRvData?,
        type: RVType?
    ) {
        // The row data and type are ignored, and with no view model the call is a no-op.
        fragment.getCartViewModel()?.apply {
            handleActionItem(data, null)
        }
    }
}
