// Stand-in for Cloud Firestore's Logger (Firestore is not served at a version that resolves), under the renamed
// names its callers use: debug logging (a), and whether it is on (c()): it is off here.
package com.google.firebase.firestore.util

object Logger {
    @JvmStatic
    fun c(): Boolean = false

    @JvmStatic
    fun isDebugEnabled(): Boolean = c()

    @JvmStatic
    fun a(tag: String, message: String, vararg args: Any?) {
        if (c()) android.util.Log.d("Firestore", "($tag) " + String.format(message, *args))
    }
}
