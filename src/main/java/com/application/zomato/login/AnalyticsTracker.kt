package com.application.zomato.login

/** Taps on the login screen's options, logged to Jumbo with the source that opened the screen. */
object AnalyticsTracker {
    @JvmStatic
    fun track(eventName: String, source: String?, screenName: String?) {
        LoginTracker.trackEvent(eventName, screenName, source, null, null, null, null)
    }
}
