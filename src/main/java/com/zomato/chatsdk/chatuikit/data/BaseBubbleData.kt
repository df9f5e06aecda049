package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Base of a chat message bubble in the chat window's list. */
open class BaseBubbleData : UniversalRvData, Serializable
