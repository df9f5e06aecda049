package com.daldelia.quickdelivery

import com.daldelia.quickdelivery.base.config.ConfigRepo
import com.daldelia.quickdelivery.base.init.QuickDeliverySDKCallback
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import java.io.Serializable

class QuickDeliveryHostBridge(private val callback: QuickDeliverySDKCallback) {
    /**
     * Events go through the callback stored on QuickDeliveryLib, not the one passed to this
     * constructor.
     */
    fun trackEvent(eventName: String, eventData: Map<String, Any?>?) {
        QuickDeliveryLib.quickDeliverySDKCallback.trackEvent(eventName, eventData)
    }

    fun logException(e: Throwable?) {
        callback.logAndPrintException(e)
    }

    /**
     * Throws ClassCastException if appConfigRepo is not a ConfigRepo or the fetched config is not
     * Serializable.
     */
    suspend fun getConfig(): Serializable =
        (AppConfigHelper.appConfigRepo as ConfigRepo).fetchConfig() as Serializable
}
