package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Base of a chat message bubble in the chat window's list. */
open class BaseBubbleData : UniversalRvData, Serializable {
    /** Lines of text a bubble shows before it offers to expand. */
    @SerializedName("max_lines")
    @Expose
    var maxLines: Int? = null

    /** The message's id on the chat server. */
    @SerializedName("message_id")
    @Expose
    private var messageId: String? = null

    fun getMessageId(): String? = messageId

    /** Who sent it; a change of owner starts a new collection. */
    var owner: String? = null

    /** The last bubble of the window and of its collection draw a tail and a bottom margin. */
    var lastMessageInWindow: Boolean = true
    var lastMessageInCollection: Boolean = true
}
