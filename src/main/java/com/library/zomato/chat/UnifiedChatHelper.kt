package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the unified support chat: a "zomato://chat" deep link with the chat's type, where it was
 * opened from and the order it is about (those given), handed to the app's deep-link router.
 */
object UnifiedChatHelper {

    @JvmStatic
    fun openChat(context: Context?, chatType: String?, source: String?, orderId: String?) {
        context ?: return
        val uri = Uri.Builder().scheme("zomato").authority("chat").apply {
            chatType?.let { appendQueryParameter("type", it) }
            source?.let { appendQueryParameter("source", it) }
            orderId?.let { appendQueryParameter("order_id", it) }
        }.build()
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
