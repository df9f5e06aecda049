package com.zomato.commons.network

import android.content.Context
import com.zomato.commons.network.NetworkConfigHolder.NetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Registers a module's network client under its tag; RetrofitHelper.createService(clazz, tag)
 * then builds that module's services from it.
 */
object NetworkInitializer {
    @JvmStatic
    fun init(appContext: Context, networkConfig: NetworkConfig, tag: String) {
        networkConfig.versionCode = networkConfig.preferencesProvider?.getVersionCode() ?: networkConfig.versionCode
        synchronized(NetworkConfigHolder) {
            NetworkConfigHolder.configs[tag] = networkConfig
        }
        RetrofitHelper.invalidate(tag)
    }
}
