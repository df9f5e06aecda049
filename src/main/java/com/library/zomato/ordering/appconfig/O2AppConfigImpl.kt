/*
 * Fetches the app config through OrderApi, sending the version map plus the network type as
 * request parameters, and passes the result to AppConfigCallback.
 */
package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigFetchCallback
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.api.OrderApi
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.network.utils.NetworkUtils

class O2AppConfigImpl : AppConfigProvider {

    val api : OrderApi = NetworkKit.createService(OrderApi::class.java)
    val requestParams = NetworkUtils.getVersionMap()

    /**
     * Runs once at construction, so every fetch sends the network state read at that moment.
     */
    init {
        requestParams["network_type"] =
            NetworkUtils.getNetworkState(OrderSDK.getInstance().context)
    }

    override fun fetchAppConfig(callback: AppConfigFetchCallback) {
        api.getAppConfig(requestParams).enqueue(AppConfigCallback(callback))
    }
}
