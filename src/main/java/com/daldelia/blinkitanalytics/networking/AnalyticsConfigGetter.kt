/*
 * Fetches the SDK config from the host and applies only its analytics switch to AnalyticsManager.
 */
package com.daldelia.blinkitanalytics.networking

import android.content.Context
import com.calvizo.calvizoCommonsCode.common.configCall.ConfigResponse
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder

/** Reads the analytics switch from the SDK config: "analytics_enabled" false stops sending. */
object AnalyticsConfigGetter {
    suspend fun initAnalyticsConfig(context: Context) {
        try {
            // Without a host, with a config of another type, or with a missing or non-Boolean key,
            // isEnabled keeps its value.
            val config = AnalyticsErrorHandlerHolder.quickDelivery?.getConfig() as? ConfigResponse ?: return
            (config.config?.get("analytics_enabled") as? Boolean)?.let { AnalyticsManager.isEnabled = it }
        } catch (e: Exception) {
            // Failures are reported to the host instead of propagating; the context parameter is
            // not used.
            AnalyticsErrorHandlerHolder.quickDelivery?.logException(e)
        }
    }
}
