/*
 * Hands the app context and network config to the network initializer under the fixed name
 * QuickDelivery. @JvmStatic lets Java call init statically.
 */
package com.calvizo.calvizoCommonsKit.network

import android.content.Context
import com.zomato.commons.network.NetworkConfigHolder.NetworkConfig
import com.zomato.commons.network.NetworkInitializer

object NetworkSetup {
    @JvmStatic
    fun init(appContext: Context, networkConfig: NetworkConfig) {
        NetworkInitializer.init(appContext, networkConfig, "QuickDelivery")
    }
}
