package com.zomato.chatsdk.chatuikit.data

/** An item of the chat window's message list. */
interface ChatWindowData
