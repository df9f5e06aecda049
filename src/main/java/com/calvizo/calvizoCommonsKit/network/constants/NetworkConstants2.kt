/*
 * Network settings for the SDK; the two getters recompute on each read, so each read reflects the
 * current NetworkConfigHolder and HostAppUtils values.
 */
package com.calvizo.calvizoCommonsKit.network.constants

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.zomato.commons.network.NetworkConfigHolder

object NetworkConstants2 {
    /** The SDK's server: the base-URL setting (NetworkConfigHolder.BASE_URL_SETTING). */
    val bulkBaseUrl: String
        get() = NetworkConfigHolder.defaultBaseUrl()

    val isDebug: Boolean
        get() = HostAppUtils.isDebuggable()

    const val grocerApiVersion = "5"

    const val networkDefaultIsTableHeaderNeeded = false
}
