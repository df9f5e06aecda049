/*
 * Runs an action item through the shared action handler with the fragment's host activity as
 * context, and routes item results back to the cart view model through the resolver callback.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CartActionCallback(
    private val fragment: BaseCartFragment
) : (ActionItemData?) -> Unit {

    override fun invoke(data: ActionItemData?) {
        // The action is skipped when there is no host activity or it is finishing or destroyed, so
        // no work starts on a dying context.
        fragment.getHostActivity()
            ?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { safeActivity ->
                CrystalActionHandler.performAction(
                    data = data,
                    context = safeActivity,
                    itemCallback = CartActionResolverCallback(fragment) as (ActionItemData, UniversalRvData, Any?) -> Unit,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
    }
}
