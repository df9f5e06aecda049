// Stand-in for the Amazon Pay SDK's metrics recorder under its R8-renamed name (the SDK is not served): an
// event and its operation go to the SDK's metric-events logger. Called members only.
package com.amazon.apay.hardened.manager

import com.amazon.apay.instrumentation.logger.KuberMetricEventsLogger

object c_2 {
    private val logger = KuberMetricEventsLogger()

    /** Records [event] for [operation]. */
    @JvmStatic
    fun a(event: String, operation: String) = KuberMetricEventsLogger.logEvent(event, operation, logger)
}
