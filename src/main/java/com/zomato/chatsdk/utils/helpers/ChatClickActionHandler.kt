/*
 * Handles a click action only when its action data is a DeeplinkActionData with a url. It builds a
 * VIEW intent limited to this app's own package, starts it and returns true; in every other case
 * it returns false.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler
import com.zomato.ui.atomiclib.data.interfaces.ClickContextData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** The chat SDK's click actions: a deeplink action opens its screen; other actions are not the chat's (false). */
object ChatClickActionHandler : BaseCommonsClickActionHandler() {

    override fun getAppName(): String = "CHAT"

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
        val url = (data?.actionData as? DeeplinkActionData)?.url ?: return false
        // The activity context is preferred over the plain context, and with neither there is
        // nothing to start from.
        val from = activityContext ?: context ?: return false
        // setPackage keeps the deeplink inside this app, so another app never opens the url.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(from.packageName)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no screen in the package resolves the intent, false is returned instead of calling
        // startActivity, which would throw.
        if (intent.resolveActivity(from.packageManager) == null) return false
        from.startActivity(intent)
        return true
    }
}
