package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.util.AppHelpers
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

    /** The host app's side, set when the app starts the kit; kept in AppHelpers.orderSdkCommunicator, where the kit's code reads it too. */
    var communicator: OrderSDKCommunicator?
        get() = AppHelpers.orderSdkCommunicator
        set(value) {
            AppHelpers.orderSdkCommunicator = value
        }

    val sdkCommunicator: OrderSDKCommunicator?
        get() = communicator

    /** Opens the app's login flow from [activity]; [source] names what asked for it. */
    fun startLogin(activity: Activity, source: String) =
        com.application.zomato.app.CommonLib.launchFlow(false, activity, source, null)

    /** How the host app starts ordering again from one of its screens; set by the host. */
    fun interface OrderingInitConfig {
        fun start(activity: Activity?)
    }

    @JvmField
    var orderingInitConfig: OrderingInitConfig? = null

    /** Starts ordering from [activity] the way the host app set up ([orderingInitConfig]); [source] names the screen. */
    fun startOrdering(activity: Activity, @Suppress("UNUSED_PARAMETER") source: String) {
        orderingInitConfig?.start(activity)
    }

    /** The host app's side that opens the kit's screens (photos, pages); null until the app starts the kit. */
    val initConfig: OrderSDKCommunicator?
        get() = communicator

    companion object {
        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance

        /**
         * Starts ordering again from [activity] for the restaurant [bundle] names ("res_id"), through the
         * host app; [source] names the screen it comes from.
         */
        @JvmStatic
        fun navigate(activity: Activity?, source: String, bundle: Bundle) {
            activity ?: return
            instance.communicator?.openMenu(bundle.getInt("res_id"), activity, bundle, source)
        }

        /** Opens restaurant [resId]'s menu through the host app, with [bundle]'s extras. */
        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, source: String) {
            instance.communicator?.openMenu(resId, context, bundle, source)
        }
    }
}
