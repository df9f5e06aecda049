package com.zomato.dining.clickAction

import android.app.Activity
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of the dining pages that the page itself does not handle, through the app's handler. */
object DiningClickActionHandler : com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler() {
    /** Returns whether the app handled [actionItemData]; nothing runs before the app has set its handler. */
    @JvmOverloads
    fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?, @Suppress("UNUSED_PARAMETER") flowType: com.zomato.android.zcommons.clickAction.ClickFlow? = null): Boolean {
        if (!CommonsInit.isCommunicatorInitialized()) return false
        return CommonsInit.communicator.handleClickAction(actionItemData, activity)
    }

    val handler: DiningClickActionHandler get() = this
    val instance: DiningClickActionHandler get() = this

    override fun getAppName(): String = "Zomato"

    override fun handleAction(
        data: ActionItemData?,
        activityContext: Activity?,
        actionCallback: com.zomato.ui.atomiclib.data.action.ActionCallback?,
        itemCallback: Function3<ActionItemData, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Any?, Unit>?,
        context: android.content.Context?,
        flowType: com.zomato.android.zcommons.clickAction.ClickFlow,
        snippetClickHandlerData: com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData?,
        clickContextData: com.zomato.ui.atomiclib.data.interfaces.ClickContextData?,
        view: android.view.View?,
        resultHandler: com.zomato.ui.atomiclib.data.action.ActionResultHandler?
    ): Boolean = handleClickAction(data, activityContext ?: context as? Activity)
}
