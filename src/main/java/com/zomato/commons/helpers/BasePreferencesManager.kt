package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file of the application context.
 * The int, long and "save" writers take the value first and the key second, as their callers do.
 */
object BasePreferencesManager {

    private const val PREFS_NAME = "zomato_preferences"

    @JvmStatic
    fun getPrefs(): SharedPreferences =
        ResourceUtils.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String?, defValue: String?): String? = getPrefs().getString(key, defValue)

    /** With a non-null default the value is never null. */
    @JvmStatic
    @JvmName("getStringOrDefault")
    fun getString(key: String?, defValue: String): String = getPrefs().getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String?, value: String?) {
        getPrefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveString(key: String?, value: String?) = putString(key, value)

    @JvmStatic
    fun getInt(key: String?, defValue: Int): Int = getPrefs().getInt(key, defValue)

    @JvmStatic
    fun putInt(value: Int, key: String?) {
        getPrefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveInt(value: Int, key: String?) = putInt(value, key)

    @JvmStatic
    fun getLong(key: String?, defValue: Long): Long = getPrefs().getLong(key, defValue)

    @JvmStatic
    fun putLong(value: Long, key: String?) {
        getPrefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String?, defValue: Boolean): Boolean = getPrefs().getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String?) {
        getPrefs().edit().remove(key).apply()
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    @JvmStatic
    fun getUserId(): Int = getInt("uid", 0)
}
