/*
 * Every tracking entry point here ends in trackEvent, which drops null data and passes the data,
 * event and extras to the provider that AtomicInitHolder returns at that moment. The provider is
 * looked up again on every access and never stored in this object. Callers may use any of the
 * named variants; each routes to the same provider with the same defaults. buildTrackingEvent
 * stands apart: it turns a loose map into a CustomEventMetrics record and never goes through the
 * provider.
 */
package com.library.zomato.ordering.uikit

import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper

/**
 * The ordering screens' way to track taps and impressions of server-driven snippets, buttons, icons and sheets:
 * each call hands the data, the event ("tap", "impression", "dismiss" ...) and the extra tracking values to the
 * tracking helper that the app set in AtomicInitHolder. The trailing two arguments of each call are unused.
 */
object OrderingUikitTracker {

    /**
     * A getter rather than a stored value, so each access asks AtomicInitHolder again.
     */
    @JvmStatic
    val instance: AtomicProviderHelper
        get() = AtomicInitHolder.getProvider()

    /**
     * Same provider as instance, under another name.
     */
    @JvmStatic
    val trackingProvider: AtomicProviderHelper
        get() = instance

    /**
     * A third name for the same provider.
     */
    @JvmStatic
    val trackingHelper: AtomicProviderHelper
        get() = instance

    /**
     * JvmOverloads lets Java callers pass only the data: event then defaults to "tap" and extras
     * to null.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) {
        // With null data nothing is tracked and the provider is not even fetched.
        data ?: return
        // Extras go on as given and may be null.
        instance.trackEvent(data, event, extras)
    }

    /**
     * This and each variant below only forward the first three arguments. For example,
     * trackIcon(d) tracks d with "tap" and no extras.
     */
    @JvmStatic
    @JvmOverloads
    fun track(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackClick(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackButton(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackButtonEvent(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackButtonClick(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackIcon(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackAtomicSnippet(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackCartActionSheetEvent(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackVideoEvent(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackDisplayCodeTagClick(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackFilterItemEvent(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    /**
     * Same path as trackEvent; the name alone tells callers apart.
     */
    @JvmStatic
    @JvmOverloads
    fun trackCheckBoxClick(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    @JvmStatic
    @JvmOverloads
    fun trackTimerSnippet(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    /**
     * The last of the named variants, with the same forwarding.
     */
    @JvmStatic
    @JvmOverloads
    fun trackSnippetInteraction(data: Any?, event: String? = "tap", extras: Map<String, Any?>? = null, unused1: Any? = null, unused2: Any? = null) =
        trackEvent(data, event, extras)

    /** A jevent row from a map of "ename" and "var1" .. "var6" values; other keys are not columns and are dropped. */
    @JvmStatic
    fun buildTrackingEvent(eventData: Map<String, Any?>): CustomEventMetrics {
        val record = CustomEventMetrics.builder()
        // With no "ename" key the name stays null; any other value becomes its toString text.
        record.eventName = eventData["ename"]?.toString()
        // Slots run from 1 up to SLOT_COUNT inclusive. For example, {"ename": "x", "var2": 5}
        // fills only the name and slot 2.
        for (slot in 1..CustomEventMetrics.SLOT_COUNT) {
            // Absent keys and null values are skipped, so putValue is never called for them.
            eventData["var$slot"]?.let { record.putValue(slot, it) }
        }
        return record.build()
    }
}

/** The name some ordering screens give this tracker. */
typealias LoggerProvider = OrderingUikitTracker
