package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A run of messages from one sender; owner is that sender. */
open class ChatCollectionData(var owner: String? = null) : UniversalRvData, ChatWindowData
