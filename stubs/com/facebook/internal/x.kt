// Stand-in for the Facebook SDK's utility holder under its renamed name: it hands on to the served Utility,
// and hashes bytes as Utility's private step does.
package com.facebook.internal

import android.content.Context
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object x {
    @JvmField
    val a: Utility = Utility

    /** The lower-case hex digest of [bytes] under [algorithm] (e.g. "MD5"), or null if there is no such algorithm. */
    @JvmStatic
    fun t(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }

    /** The app's name, as the served Utility reads it. */
    @JvmStatic
    fun m(context: Context): String = Utility.getAppName(context)
}
