package com.zomato.loginkit.common

/**
 * Request parameters of the login kit's API calls.
 */
object NetworkUtils {
    /** The app and device versions that each login request carries. */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> = com.zomato.commons.network.utils.NetworkUtils.getVersionMap()
}
