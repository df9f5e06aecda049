package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson

/** JSON text of the chat's values. */
object ChatJsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJsonString(value: Any?): String? = gson.toJson(value)
}
