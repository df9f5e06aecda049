package com.zomato.appupdate.helpers

import com.zomato.appupdate.network.data.InAppUpdateResponseData

/**
 * What the update module needs from the app: its analytics, the remote-config update payload and
 * the default reminder interval.
 */
interface AppUpdateCommunicator {
    fun logEvent(eventName: String, metadata: Map<String, String>? = null)

    fun logAnalyticsEventStagingNoops(eventName: String, throwable: Throwable?, metadata: Map<String, String>?)

    fun logError(eventName: String, throwable: Throwable?, metadata: Map<String, String>?)

    fun trackEvent(event: String, throwable: Throwable? = null, extraMeta: Map<String, String>? = null)

    fun getResponseData(): InAppUpdateResponseData?

    fun getReminderIntervalDays(): Long
}
