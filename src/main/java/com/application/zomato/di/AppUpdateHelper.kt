package com.application.zomato.di

import com.application.zomato.app.ZomatoApp
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.appupdate.helpers.AppUpdateCommunicator
import com.zomato.appupdate.network.data.InAppUpdateResponseData

/**
 * The app's side of the in-app update module: its events go to the app's analytics, and the update
 * payload and reminder interval come from the app's feature flags.
 */
class AppUpdateHelper : AppUpdateCommunicator {

    override fun logEvent(eventName: String, metadata: Map<String, String>?) {
        Jumbo.logEvent(CustomEventMetrics(eventName, listOf(metadata?.toString())))
    }

    /** Sent only from staging builds. */
    override fun logAnalyticsEventStagingNoops(eventName: String, throwable: Throwable?, metadata: Map<String, String>?) {
        if (ZomatoApp.getInstance().config.isStagingBuild) {
            Jumbo.logEvent(CustomEventMetrics(eventName, listOf(throwable?.toString(), metadata?.toString())))
        }
    }

    override fun logError(eventName: String, throwable: Throwable?, metadata: Map<String, String>?) {
        Jumbo.logEvent(CustomEventMetrics(eventName, listOf(throwable?.toString(), metadata?.toString())))
    }

    override fun trackEvent(event: String, throwable: Throwable?, extraMeta: Map<String, String>?) {
        Jumbo.logEvent(CustomEventMetrics(event, listOf(throwable?.toString(), extraMeta?.toString())))
    }

    /** The update payload the server set in remote config; null when it is empty or unreadable. */
    override fun getResponseData(): InAppUpdateResponseData? = try {
        Gson().fromJson(ZomatoApp.getInstance().config.inAppUpdatePayload, InAppUpdateResponseData::class.java)
    } catch (e: JsonSyntaxException) {
        logError("IN_APP_UPDATE_PAYLOAD_PARSE_FAILED", e, null)
        null
    }

    override fun getReminderIntervalDays(): Long = ZomatoApp.getInstance().config.flexibleAppUpdateReminderInterval
}
