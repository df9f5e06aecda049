package com.zomato.chatsdk.utils.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows [message] in a dialog of the chat, closed by its OK button; an empty message shows nothing. */
fun showChatDialog(context: Context, message: String?) {
    if (message.isNullOrEmpty()) return
    AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
