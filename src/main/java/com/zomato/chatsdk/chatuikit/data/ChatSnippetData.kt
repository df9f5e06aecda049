package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A snippet shown in the chat window; its [type] tells which snippet view draws it. */
class ChatSnippetData(val type: String? = null) : UniversalRvData, Serializable
