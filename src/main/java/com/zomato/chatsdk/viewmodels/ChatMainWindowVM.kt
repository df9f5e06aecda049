package com.zomato.chatsdk.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The chat window's messages that failed to send: the user may retry them or delete them from their bubble. */
class ChatMainWindowVM : ViewModel() {

    /** Ids of the failed messages still shown, oldest first. */
    val failedMessageIds = MutableLiveData<List<String>>(emptyList())

    /** How many times the user restarted the conversation. */
    val sessionRestarts = MutableLiveData(0)

    /** A new conversation: the failed messages of the old one are dropped. */
    fun restartSession() {
        failedMessageIds.value = emptyList()
        sessionRestarts.value = (sessionRestarts.value ?: 0) + 1
    }

    /** Drops [messageId] from the failed ones; [notify] posts the change for the window to redraw now. */
    fun deleteFailedMessage(messageId: String?, notify: Boolean) {
        if (notify) {
            failedMessageIds.value = failedMessageIds.value.orEmpty().filter { it != messageId }
        } else {
            Handler(Looper.getMainLooper()).post { deleteFailedMessage(messageId, true) }
        }
    }
}
