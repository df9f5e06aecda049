/*
 * Stores the session id and the last background time in the analytics preferences. On each
 * foreground start it decides whether to mint a new id. ON_STOP records the time that the next
 * ON_START compares against.
 */
package com.daldelia.blinkitanalytics

import androidx.lifecycle.Lifecycle
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.preferences.PreferencesHolder
import java.util.UUID

/**
 * One analytics session lasts while the app comes back to the foreground within
 * SESSION_TIMEOUT_MILLIS of going to the background; a longer absence starts a new one.
 */
object AnalyticsSessionManager {
    private const val KEY_SESSION_ID = "analytics_session_id"
    private const val KEY_LAST_BACKGROUND = "analytics_last_background_millis"

    /**
     * Replaceable clock; every time read in this object goes through it.
     */
    var currentTimeMillis: () -> Long = System::currentTimeMillis

    val sessionId: String?
        get() = PreferencesHolder.basePreferencesManager.getString(KEY_SESSION_ID, null)

    fun onLifecycleEvent(event: Lifecycle.Event) {
        val preferences = PreferencesHolder.basePreferencesManager
        when (event) {
            Lifecycle.Event.ON_START -> {
                val lastBackground = preferences.getLong(KEY_LAST_BACKGROUND, 0L)
                // A stored 0 means no stop was recorded, so the first start always gets a fresh
                // id. E.g. with a timeout of 1,800,000 ms, a stop at 1,000,000 and a start at
                // 2,900,000 leave a gap of 1,900,000, so a new id is minted.
                val expired = lastBackground == 0L ||
                    currentTimeMillis() - lastBackground > AnalyticsErrorHandlerHolder.SESSION_TIMEOUT_MILLIS
                // A missing id is replaced even inside the timeout; with no preferences set, this
                // happens on every start because writes are dropped.
                if (sessionId == null || expired) {
                    preferences.putString(KEY_SESSION_ID, UUID.randomUUID().toString())
                }
            }
            // Only the stop time is written here; the id is left as it is.
            Lifecycle.Event.ON_STOP -> preferences.putLong(KEY_LAST_BACKGROUND, currentTimeMillis())
            else -> Unit
        }
    }
}
