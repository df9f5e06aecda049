package com.zomato.commons.common

import com.zomato.commons.network.NetworkConfigHolder

/**
 * The commons kit's per-process hooks around a hand-built network request (one made without
 * Retrofit, e.g. a menu download).
 */
class CommonsHelper private constructor() {

    /** Called before a hand-built request: makes sure the app client's network settings exist. */
    fun onBeforeRequest() {
        NetworkConfigHolder.getNetworkConfig("Zomato")
    }

    fun check() = onBeforeRequest()

    companion object {
        private val helper by lazy { CommonsHelper() }

        @JvmStatic
        fun getInstance(): CommonsHelper = helper
    }
}
