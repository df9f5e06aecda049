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
}
