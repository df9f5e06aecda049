package com.library.zomato.ordering.common

import android.content.Context
import com.zomato.commons.helpers.ResourceUtils

/**
 * The ordering module's process-wide state: the application context it runs in, whether ordering
 * is enabled, and which kind of client hosts it.
 */
class OrderSDK private constructor() {

    /** How the host app uses ordering: a single restaurant's app, or a full marketplace. */
    enum class ClientType {
        TYPE_SINGLE_RESTAURANT,
    }

    /** The context set by the host, else the application's. */
    var context: Context? = null
        get() = field ?: ResourceUtils.applicationContext

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var clientType: ClientType? = null

    companion object {
        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance
    }
}
