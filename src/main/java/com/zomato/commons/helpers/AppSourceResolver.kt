package com.zomato.commons.helpers

import com.zomato.commons.network.NetworkConfigHolder

/**
 * The source a client reports its requests from: the app's package, tagged with the client's
 * environment when that is not production.
 */
object AppSourceResolver {
    @JvmStatic
    fun resolve(packageName: String, tag: String): String {
        val environment = NetworkConfigHolder.getNetworkConfig(tag).environment
        return if (environment == "production") packageName else "$packageName.$environment"
    }
}
