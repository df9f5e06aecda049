/*
 * Holds one shared preferences manager; until its SharedPreferences is assigned, reads return the
 * defaults and writes do nothing.
 */
package com.daldelia.blinkitanalytics.preferences

import android.content.SharedPreferences

/** The analytics module's store; AnalyticsErrorHandlerHolder.init points it at the "LoginPref" file. */
object PreferencesHolder {
    class BasePreferencesManager {
        var sharedPreferences: SharedPreferences? = null

        fun getString(key: String, defaultValue: String?): String? =
            sharedPreferences?.getString(key, defaultValue) ?: defaultValue

        fun putString(key: String, value: String?) {
            // apply writes to disk in the background, but a read right after already sees the new
            // value.
            sharedPreferences?.edit()?.putString(key, value)?.apply()
        }

        /**
         * A stored null string also falls back to the default.
         */
        fun getLong(key: String, defaultValue: Long): Long = sharedPreferences?.getLong(key, defaultValue) ?: defaultValue

        fun putLong(key: String, value: Long) {
            sharedPreferences?.edit()?.putLong(key, value)?.apply()
        }
    }

    val basePreferencesManager = BasePreferencesManager()
}
