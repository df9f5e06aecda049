package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CartActionCallback(
    private val fragment: BaseCartFragment
) : (ActionItemData?) -> Unit {

    override fun invoke(data: ActionItemData?) {
        // Runs the action only while the host activity is neither finishing nor destroyed, so the
        // handler always gets a live context.
        fragment.getHostActivity()
            ?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { safeActivity ->
                CrystalActionHandler.performAction(
                    actionItemData = data,
                    context = safeActivity,
                    onFinish = CartActionResolverCallback(fragment),
                    type = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
    }
}
