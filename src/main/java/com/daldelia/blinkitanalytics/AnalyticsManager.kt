/*
 * Merges the current identity attributes into each event and hands the result to the host bridge
 * and the debug notifier. Work runs on its own background coroutine scope. isEnabled, set from the
 * config, gates every send. identifyUser replaces the attributes used by later sends.
 * pendingScreens waits until setup sends it.
 */
package com.daldelia.blinkitanalytics

import android.content.Context
import android.util.Log
import com.daldelia.analyticsnotifier.AnalyticsNotifier
import com.daldelia.analyticsnotifier.model.EventData2
import com.daldelia.blinkitanalytics.base.EventType
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.blinkitanalytics.events.core.ScreenPayload
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The SDK's analytics: screen views and events, with the user's identity attributes, go to the
 * host's event pipeline (QuickDeliveryHostBridge.trackEvent) and to the debug notifier.
 */
object AnalyticsManager : CoroutineScope {
    private const val TAG = "AnalyticsManager"

    @JvmStatic
    val instance: AnalyticsManager
        get() = this

    /**
     * SupervisorJob keeps one failed send from cancelling the scope and its other sends; IO keeps
     * the sending off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    var context: Context? = null
        private set

    /** Off when the SDK config says so (AnalyticsConfigGetter). */
    @Volatile
    var isEnabled: Boolean = true

    /** Identity attributes sent with every event; refreshed by identifyUser. */
    @Volatile
    var attributes: Map<String, Any?> = emptyMap()
        private set

    /** Screens tracked before initialize; sent by setup. */
    val pendingScreens: MutableList<ScreenPayload> = CopyOnWriteArrayList()

    fun initialize(context: Context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.applicationContext
    }

    fun setup() {
        // Takes a snapshot, clears the queue, then sends each screen in its own coroutine, so the
        // send order is not guaranteed.
        val queued = pendingScreens.toList()
        pendingScreens.clear()
        queued.forEach { launch { sendScreen(it) } }
    }

    fun logEvent(action: EventType, message: String, properties: Map<String, Any?>?, names: Collection<String>?) {
        // Only writes a debug log line; properties win over names, and when both are null an empty
        // string is logged.
        Log.d(TAG, "[$action] $message ${properties ?: names ?: ""}")
    }

    suspend fun identifyUser(identificationManager: IdentificationManager) {
        attributes = identificationManager.currentAttributes()
    }

    suspend fun sendScreen(screenPayload: ScreenPayload) {
        // Runs on the caller's coroutine, unlike trackEvent, which launches its own.
        send(screenPayload.eventName, screenPayload.payloadMap)
    }

    fun trackEvent(event: CoreAnalyticsEvent) {
        // Returns at once and sends later on the scope; null properties become an empty map.
        launch { send(event.eventName, event.properties ?: emptyMap()) }
    }

    /** Same as [trackEvent]. */
    fun track(event: CoreAnalyticsEvent) = trackEvent(event)

    private fun send(eventName: String, properties: Map<String, Any?>) {
        // A disabled manager drops the event silently, including screens sent from the setup
        // queue.
        if (!isEnabled) return
        // Attributes go in first, so an event property with the same key wins; e.g. attributes
        // {user_id: 7} plus properties {user_id: 9} sends 9.
        val payload = LinkedHashMap<String, Any?>(attributes).apply { putAll(properties) }
        // With no host bridge set, nothing reaches the host, but the notifier below still records
        // the event.
        AnalyticsErrorHandlerHolder.quickDelivery?.trackEvent(eventName, payload)
        // The timestamp uses device local time, and the formatter is built again on every call.
        AnalyticsNotifier.notify(
            EventData2(
                eventName = eventName,
                analyticMap = payload,
                destinationList = null,
                importantKeys = null,
                timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                globalProperties = null,
            )
        )
    }
}
