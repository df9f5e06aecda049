package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetResultCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A commons kit host's handler of server-driven click actions; true when it handled the action. */
interface CommonsClickHandler {

    fun handleClickAction(
        actionItemData: ActionItemData?,
        context: Activity? = null,
        actionCallback: ActionCallback? = null,
        snippetInteraction: Function3<in ActionItemData?, in UniversalRvData?, Any?, Unit>? = null,
        appCompatActivity: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
        snippetData: SnippetClickHandlerData? = null,
        getSnippetResultCallback: SnippetResultCallback? = null,
        viewLookupRow: View? = null,
        handler: ActionResultHandler? = null
    ): Boolean

    /** A tap on the whole aero bar ([data]) from [activity]: a host with aero bars opens what the bar stands for. */
    fun onAeroBarClicked(data: AeroBarData, activity: Activity?) = Unit
}
