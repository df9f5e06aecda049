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

    /** Runs [data] with [handleAction]; an [activityContext] or a [context] gives the screen it runs on. */
    fun handleActionItem(
        data: ActionItemData?,
        activityContext: Activity? = null,
        context: Context? = null,
        flowType: ClickFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) {
        handleAction(data, activityContext, context = context, flowType = flowType)
    }

    companion object {
        /** [handleAction] of [handler] with every argument given ([mask] marks the defaulted ones, already passed here). */
        @JvmStatic
        fun resolveClickAction(
            handler: BaseCommonsClickActionHandler,
            data: ActionItemData?,
            activityContext: Activity?,
            actionCallback: ActionCallback?,
            itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>?,
            context: Context?,
            flowType: ClickFlow,
            snippetClickHandlerData: SnippetClickHandlerData?,
            clickContextData: ClickContextData?,
            view: View?,
            resultHandler: ActionResultHandler?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ): Boolean = handler.handleAction(
            data, activityContext, actionCallback, itemCallback, context, flowType,
            snippetClickHandlerData, clickContextData, view, resultHandler
        )
    }
}
