package com.zomato.feature

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Feature switches backed by remote config. A flag declared through this delegate reads, on every
 * access, the value the server set for its key, and its declared default while the key has none.
 */
class ZomatoFeatureDelegate(context: Context, val debugMode: Boolean) {

    private fun remote(key: String): FirebaseRemoteConfig.Value? =
        FirebaseRemoteConfig.getInstance().getValue(key).takeIf { it.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }

    open inner class BooleanFeature(private val key: String, private val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = remote(key)?.asBoolean() ?: default
    }

    open inner class LongFeature(private val key: String, private val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = remote(key)?.asLong() ?: default
    }

    open inner class StringFeature(private val key: String, private val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = remote(key)?.asString() ?: default
    }

    // The app's flags (AppFeatureFlags) name the same three kinds of switch this way.
    inner class BooleanFlag(key: String, default: Boolean) : BooleanFeature(key, default)

    inner class LongFlag(key: String, default: Long) : LongFeature(key, default)

    inner class StringFlag(key: String, default: String) : StringFeature(key, default)
}
