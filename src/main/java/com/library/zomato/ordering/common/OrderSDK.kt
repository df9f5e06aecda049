package com.library.zomato.ordering.common

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.util.a_2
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

    /** The host app's side, set when the app starts the kit; kept in a_2.a, where the kit's code reads it too. */
    var communicator: OrderSDKCommunicator?
        get() = a_2.a
        set(value) {
            a_2.a = value
        }

    val sdkCommunicator: OrderSDKCommunicator?
        get() = communicator

    companion object {
        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance

        /** Opens restaurant [resId]'s menu through the host app, with [bundle]'s extras. */
        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, source: String) {
            instance.communicator?.openMenu(resId, context, bundle, source)
        }
    }
}
