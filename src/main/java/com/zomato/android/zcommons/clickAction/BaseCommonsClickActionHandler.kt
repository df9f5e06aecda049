package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler
import com.zomato.ui.atomiclib.data.interfaces.ClickContextData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A module's click-action handler: runs a server-driven action and tells whether it handled it. */
abstract class BaseCommonsClickActionHandler {

    /** The client name the handler's network and helper calls go under. */
    abstract fun getAppName(): String

    abstract fun handleAction(
        data: ActionItemData?,
        activityContext: Activity? = null,
        actionCallback: ActionCallback? = null,
        itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>? = null,
        context: Context? = null,
        flowType: ClickFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
        snippetClickHandlerData: SnippetClickHandlerData? = null,
        clickContextData: ClickContextData? = null,
        view: View? = null,
        resultHandler: ActionResultHandler? = null
    ): Boolean
}
