package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** An item of the chat window's message list. */
interface ChatWindowData : Serializable
