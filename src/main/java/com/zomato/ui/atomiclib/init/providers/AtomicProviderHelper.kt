package com.zomato.ui.atomiclib.init.providers

/**
 * The app's hook into the UI kit: tracks what the user taps or sees, and gives the headers that media requests
 * carry. The app extends it with [trackEvent] and sets its helper in AtomicInitHolder; the other names return this
 * same helper.
 */
abstract class AtomicProviderHelper {

    /** One tracking event ([event]: "tap", "impression", ... or the caller's extra tracking data) for [data]. */
    abstract fun trackEvent(data: Any?, event: Any? = "tap", trackingVars: Any? = null)

    fun trackClick(data: Any?, trackingVars: Any? = null) = trackEvent(data, "tap", trackingVars)
    fun trackButtonClick(data: Any?) = trackClick(data)

    fun trackButtonClick(data: Any?, trackingVars: Any?) = trackClick(data, trackingVars)
    fun track(data: Any?, event: Any? = "tap", trackingVars: Any? = null) = trackEvent(data, event, trackingVars)
    fun tapAction(data: Any?) = trackClick(data)
    fun trackImpression(data: Any?) = trackEvent(data, "impression")
    fun trackToastShown(data: Any?) = trackEvent(data, "impression")
    fun trackAction(data: Any?, event: Any? = "tap", trackingVars: Any? = null) = trackEvent(data, event, trackingVars)
    /** A page's event ([event], e.g. "page_success") for the page response [data]. */
    fun trackPageEvent(data: Any?, event: Any?) = trackEvent(data, event)

    open fun getHeaders(): Map<String, String> = emptyMap()
    fun getMediaHeaders(): Map<String, String> = getHeaders()

    fun getTracker(): AtomicProviderHelper = this
    fun getVideoTracker(): AtomicProviderHelper = this

    /** A video shown ([data]: its video data). */
    fun trackVideo(data: Any?) = trackEvent(data, "impression")
    val tracking: AtomicProviderHelper get() = this

    open fun logException(t: Throwable?) = com.zomato.ui.atomiclib.init.AtomicInitHolder.logException(t)
    fun handleException(t: Throwable?) = logException(t)
    /** A breadcrumb line for the app's logs. */
    open fun log(message: String) {
        android.util.Log.i("AtomicProviderHelper", message)
    }
    /** Breadcrumb lines under [tag]. */
    fun log(tag: String, messages: List<String>) {
        messages.forEach { android.util.Log.i(tag, it) }
    }
    /** Runs [action] from [activity] through the app's click handling; the kit alone has none, the app overrides it. */
    open fun resolveClickAction(activity: android.app.Activity, action: com.zomato.ui.atomiclib.data.action.ActionItemData?) = Unit
    fun openClickAction(activity: android.app.Activity, action: com.zomato.ui.atomiclib.data.action.ActionItemData?) = resolveClickAction(activity, action)
    fun shareAction(activity: android.app.Activity, action: com.zomato.ui.atomiclib.data.action.ActionItemData?) = resolveClickAction(activity, action)
    /** The data class the app reads an action of [actionType] into; null for a type the app does not know. */
    open fun getActionDataType(actionType: String, actionData: Any?): Class<*>? = null

    fun getTrackingProvider(): AtomicProviderHelper = this
    fun trackingProvider(): AtomicProviderHelper = this
    fun tracker(): AtomicProviderHelper = this
    fun trackIconClick(data: Any?) = trackClick(data)
    fun provideTracker(): AtomicProviderHelper = this
    fun getTrackingHelper(): AtomicProviderHelper = this
    fun trackingHelper(): AtomicProviderHelper = this
    fun getHelper(): AtomicProviderHelper = this
    fun helper(): AtomicProviderHelper = this
    val helper: AtomicProviderHelper
        @JvmName("helperProperty") get() = this
    fun providerHelper(): AtomicProviderHelper = this
    fun atomicProviderHelper(): AtomicProviderHelper = this
    fun getProviderHelper(): AtomicProviderHelper = this
    fun getClickTracker(): AtomicProviderHelper = this
    fun provider(): AtomicProviderHelper = this
    val provider: AtomicProviderHelper
        get() = this
    fun getAtomicTracker(): AtomicProviderHelper = this
    fun analyticsProvider(): AtomicProviderHelper = this
    /** Tracks a tap on [data] that a kit screen hands on to the app. */
    fun atomicLibAnalyticsDonation(data: Any?) = trackClick(data)

    /** Static forms: track through [helper] when there is one. The trailing Int is a defaults mask. */
    object AtomicLibTrackingHelper {
        @JvmStatic @JvmOverloads
        fun trackClick(provider: AtomicProviderHelper?, data: Any?, trackingVars: Any? = null, @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0) {
            provider?.trackClick(data, trackingVars)
        }

        @JvmStatic @JvmOverloads
        fun track(helper: AtomicProviderHelper?, data: Any?, trackingVars: Any? = null, @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0) {
            helper?.trackClick(data, trackingVars)
        }

        @JvmStatic @JvmOverloads
        fun trackEvent(helper: AtomicProviderHelper?, data: Any?, event: Any? = "tap", trackingVars: Any? = null) {
            helper?.trackEvent(data, event, trackingVars)
        }

        @JvmStatic @JvmOverloads
        fun trackAction(helper: AtomicProviderHelper?, data: Any?, event: Any? = "tap", trackingVars: Any? = null, @Suppress("UNUSED_PARAMETER") extras: Any? = null) {
            helper?.trackEvent(data, event, trackingVars)
        }

        @JvmStatic @JvmOverloads
        fun trackClickAction(helper: AtomicProviderHelper?, data: Any?, trackingVars: Any? = null, defaultsMask: Int = 0) = trackClick(helper, data, trackingVars, defaultsMask)

        @JvmStatic @JvmOverloads
        fun trackIcon(helper: AtomicProviderHelper?, data: Any?, trackingVars: Any? = null, defaultsMask: Int = 0) = trackClick(helper, data, trackingVars, defaultsMask)
    }

    object TrackingHelper {
        @JvmStatic @JvmOverloads
        fun trackClick(helper: AtomicProviderHelper?, data: Any?, trackingVars: Any? = null, defaultsMask: Int = 0) =
            AtomicLibTrackingHelper.trackClick(helper, data, trackingVars, defaultsMask)
    }

    companion object {
        /** Used when the app has set no helper: tracks nothing, adds no headers. */
        @JvmField
        val NONE: AtomicProviderHelper = object : AtomicProviderHelper() {
            override fun trackEvent(data: Any?, event: Any?, trackingVars: Any?) = Unit
        }
    }
}
