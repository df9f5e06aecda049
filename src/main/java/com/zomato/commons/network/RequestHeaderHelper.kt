package com.zomato.commons.network

import okhttp3.Request

/** Adds the headers that every request of a network client (tag) carries to a hand-built request. */
object RequestHeaderHelper {

    @JvmStatic
    fun addHeaders(builder: Request.Builder, tag: String) {
        val config = NetworkConfigHolder.getNetworkConfig(tag)
        config.preferencesProvider?.getHeaders()?.forEach { (name, value) -> builder.header(name, value) }
        config.uuid?.let { builder.header("X-Zomato-UUID", it) }
    }

    @JvmStatic
    fun configure(builder: Request.Builder, tag: String) = addHeaders(builder, tag)
}
