package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler
import com.zomato.ui.atomiclib.data.interfaces.ClickContextData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.UiViewUtils
import unnamed.AppUtils

/**
 * Every action goes through CrystalActionItemsResolver, whichever entry point is used.
 */
object CrystalActionHandler: BaseCommonsClickActionHandler() {
    /**
     * Resolves [data]; when no activity is given, one is looked up from [context],
     * and when no context is given, the activity is used instead.
     */
    @JvmStatic
    fun performAction(
        data: ActionItemData?,
        activityContext: Activity? = null,
        actionCallback: ActionCallback? = null,
        resultHandler: ActionResultHandler? = null,
        itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>? = null,
        context: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) {
        // A missing activity is looked up from context and a missing context falls back to the
        // activity; if both are null, both pass on as null.
        CrystalActionItemsResolver.resolveActionItemByActionData(data, activityContext ?: UiViewUtils.findActivity(context), actionCallback, resultHandler, itemCallback as ((ActionItemData?, Any?, Any?) -> Unit)?, context ?: activityContext, flowType)
    }

    /** [performAction] in its positional form: the handler in front, a defaults mask behind; a null flow is the default one. */
    @JvmStatic
    fun performAction(
        handler: CrystalActionHandler, data: ActionItemData?, activityContext: Activity?, actionCallback: ActionCallback?,
        resultHandler: ActionResultHandler?, itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>?,
        context: Context?, flowType: FLOW_TYPE?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = handler.performAction(data, activityContext, actionCallback, resultHandler, itemCallback, context,
        flowType ?: FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)

    /** The handler itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: CrystalActionHandler
        get() = this

    /** Runs [data] on [activityContext], as [performAction] does. */
    @JvmStatic
    fun handleActionItemData(
        data: ActionItemData?,
        activityContext: Activity?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) = performAction(data, activityContext, flowType = flowType)

    /** Runs [data] on [activityContext]; a [fragment] gives the context it runs in. */
    @JvmStatic
    fun resolveAction(
        data: ActionItemData?,
        activityContext: Activity?,
        fragment: Fragment? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) = performAction(data, activityContext, context = fragment?.context, flowType = flowType)

    /** Runs [data] on [activityContext] (or [context]'s screen), as [performAction] does. */
    @JvmStatic
    fun resolve(
        data: ActionItemData?,
        activityContext: Activity? = null,
        context: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) = performAction(data, activityContext, context = context, flowType = flowType)

    /** Runs [data] on [activityContext] (or [context]'s screen); [actionCallback] hears how it went. */
    @JvmStatic
    fun resolveActionItem(
        data: ActionItemData?,
        activityContext: Activity? = null,
        actionCallback: ActionCallback? = null,
        context: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) = performAction(data, activityContext, actionCallback, context = context, flowType = flowType)

    /** [performAction] in its positional form, under the name the order summary's support tap calls. */
    @JvmStatic
    fun handleActionItem(
        data: ActionItemData?,
        activityContext: Activity?,
        actionCallback: ActionCallback?,
        resultHandler: ActionResultHandler?,
        itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>?,
        context: Context?,
        flowType: FLOW_TYPE,
    ) = performAction(data, activityContext, actionCallback, resultHandler, itemCallback, context, flowType)

    /** Runs a tapped view's [data] on [activityContext]. */
    @JvmStatic
    fun handleClickAction(data: ActionItemData?, activityContext: Activity?) = performAction(data, activityContext)

    override fun getAppName(): String {
        // Reading the lateinit communicator fails fast if it was never set
        AppUtils.communicator
        // The name is fixed, whatever the communicator holds.
        return "Tastebay"
    }

    override fun handleAction(
        data: ActionItemData?,
        activityContext: Activity?,
        actionCallback: ActionCallback?,
        itemCallback: Function3<ActionItemData, UniversalRvData, Any?, Unit>?,
        context: Context?,
        flowType: ClickFlow,
        snippetClickHandlerData: SnippetClickHandlerData?,
        clickContextData: ClickContextData?,
        view: View?,
        resultHandler: ActionResultHandler?
    ): Boolean {
        // snippetClickHandlerData, clickContextData and view are not used.
        CrystalActionItemsResolver.resolveActionItemByActionData(data, activityContext ?: UiViewUtils.findActivity(context), actionCallback, resultHandler, itemCallback as ((ActionItemData?, Any?, Any?) -> Unit)?, context ?: activityContext, flowType)
        // Always true, so every action is reported as handled.
        return true
    }
}
