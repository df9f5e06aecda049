package com.application.zomato.app.uikit

import android.content.Context
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler

/** Runs [data] from [context] (its screen) through the app's action handling; [actionCallback] hears how it went. */
fun resolveActionItem(
    context: Context,
    data: ActionItemData?,
    actionCallback: ActionCallback? = null,
    resultHandler: ActionResultHandler? = null,
    flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
) = CrystalActionHandler.performAction(data, null, actionCallback, resultHandler, context = context, flowType = flowType)

/** Runs [data] from this screen through the app's action handling. */
fun Context.resolveActionItem(data: ActionItemData?) = resolveActionItem(this, data)
