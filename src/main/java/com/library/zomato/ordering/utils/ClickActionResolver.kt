package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action that no typed handler of a page took, through the ordering kit's action resolver. */
object ClickActionResolver {

    @JvmStatic
    fun resolve(
        data: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        @Suppress("UNUSED_PARAMETER") callbackHandler: ActionCallbackHandler? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) = CrystalActionHandler.performAction(data, activity, callback, context = activity, flowType = flowType)
}
