// Stand-in for the Amazon Pay SDK's metric-events logger (the SDK is not served): it writes each
// metric event it is handed to the device log under the logger's tag. Called members only.
package com.amazon.apay.instrumentation.logger

import android.util.Log

class KuberMetricEventsLogger(private val tag: String = "APayMetrics") {

    private fun write(event: String?, value: String?, vararg extras: String?) {
        Log.i(tag, listOf(event, value, *extras).filterNotNull().joinToString(" "))
    }

    companion object {
        /** Logs [event] with its [value] through [logger]; nothing is logged without one. */
        @JvmStatic
        fun logEvent(event: String?, value: String?, logger: KuberMetricEventsLogger?) {
            logger?.write(event, value)
        }

        /** As [logEvent], with two more fields of the event. */
        @JvmStatic
        fun logEvent(event: String?, value: String?, logger: KuberMetricEventsLogger?, third: String?, fourth: String?) {
            logger?.write(event, value, third, fourth)
        }
    }
}
