// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): the
// app reads feature switches from it. Nothing is fetched here, so no key has a remote value and
// every switch reads as its static default, off.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    class Value(private val raw: String?) {
        fun asBoolean(): Boolean = raw.equals("true", ignoreCase = true)

        /** Where the value came from: VALUE_SOURCE_REMOTE when the key has a fetched value, else VALUE_SOURCE_STATIC. */
        fun getSource(): Int = if (raw != null) VALUE_SOURCE_REMOTE else VALUE_SOURCE_STATIC

        fun asString(): String = raw ?: ""

        fun asLong(): Long = raw?.toLongOrNull() ?: 0L
    }

    fun getValue(key: String): Value = Value(values[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
