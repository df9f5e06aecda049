package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

/** Runs a chat action: "deeplink" opens its url (the action's data), "close" leaves [activity]. */
object ChatActionHandler {
    @JvmStatic
    fun handleAction(context: Context, action: ChatBaseAction?, activity: Activity?) {
        when (action?.type) {
            "deeplink" -> (action.data as? String)?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            "close" -> activity?.finish()
        }
    }
}
