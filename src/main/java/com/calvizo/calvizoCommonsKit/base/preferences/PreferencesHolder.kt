/*
 * Reads and writes go straight to one private shared-preferences file. The file is opened on each
 * access from whichever app context is set, trying the SDK's context first and then the commons
 * kit's. Any call made before either context is set throws. Writes use apply, so they return at
 * once and reach disk later.
 */
package com.calvizo.calvizoCommonsKit.base.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.camera.core.impl.utils.CommonsKitConfig
import com.daldelia.quickdelivery.QuickDeliveryLib

/**
 * The SDK's own key-value store (ids, cart id, device id, cookie), kept apart from the host's
 * preferences. [instance], [preferencesManager] and [preferences] are the names callers use for it.
 */
object PreferencesHolder {

    private const val PREFERENCES_FILE = "quick_delivery_preferences"

    private val sharedPreferences: SharedPreferences
        get() = (QuickDeliveryLib.appContext ?: CommonsKitConfig.appContext
            ?: throw IllegalStateException("Quick delivery SDK is not initialised"))
            .getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    val instance: PreferencesHolder get() = this
    val preferencesManager: PreferencesHolder get() = this
    val preferences: PreferencesHolder get() = this

    /**
     * A stored null also yields defaultValue, so the result is never null.
     */
    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    /**
     * Takes the value before the key, the reverse of putString.
     */
    fun putInt(value: Int, key: String) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
