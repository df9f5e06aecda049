// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): the
// app reads feature switches from it. Nothing is fetched here, so no key has a remote value and
// every switch reads as its static default, off.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    class Value(private val raw: String?) {
        fun asBoolean(): Boolean = raw.equals("true", ignoreCase = true)
    }

    fun getValue(key: String): Value = Value(values[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
