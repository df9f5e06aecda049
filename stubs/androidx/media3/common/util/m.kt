// Stand-in for media3's Log under its R8-renamed name: the renamed calls carry no tag (and g() no message),
// so they can't be pointed at the served androidx.media3.common.util.Log. Called members only.
package androidx.media3.common.util

import android.util.Log

object m {
    private const val TAG = "Media3"

    /** Warns that an unexpected state was met. */
    @JvmStatic
    fun g() {
        Log.w(TAG, "Unexpected state")
    }

    /** Logs an error [message] with its cause. */
    @JvmStatic
    fun d(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
