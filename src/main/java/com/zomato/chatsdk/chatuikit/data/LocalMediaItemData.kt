package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A photo or video on the device, offered to attach to a chat message. */
class LocalMediaItemData(val uri: String? = null, val mediaType: String? = null) : UniversalRvData, Serializable
