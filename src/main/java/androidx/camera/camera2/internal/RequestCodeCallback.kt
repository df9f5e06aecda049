/*
 * Keeps a target, a request code and a kind, and uses them in three callback roles. As a future
 * transform it passes a capture result on to the target's h. As a listener callback, kind picks
 * between an analytics listener and a Player.Listener. As a task failure handler it tries to
 * resolve the error against the target as an activity. Each role casts target to the type it
 * needs, so a mismatched target throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.hardware.camera2.TotalCaptureResult
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.common.api.ResolvableApiException
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker

/**
 * The arguments arrive as target, request code, kind, and are stored in target, requestCode and kind.
 */
class RequestCodeCallback(target: Any?, requestCode: Int, kind: Int) : androidx.camera.core.impl.utils.futures.a_2,
    androidx.media3.common.util.l_2.a_2<Any?>, com.google.android.exoplayer2.util.i_2.a_2,
    com.google.android.gms.tasks.OnFailureListener {

    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val requestCode: Int = requestCode

    /**
     * Stores the activity as target with request code 2 and kind 3, and kind 3 falls into the else
     * branch of invoke.
     */
    constructor(c1: BaseAppCompactActivity) : this(c1, 2, 3)

    override fun apply(resultValue: Any?): com.google.common.util.concurrent.ListenableFuture<*> {
        val result = resultValue as TotalCaptureResult?
        val captureState: E.c_2 = target as E.c_2
        // The check on requestCode and the result may set f first, and either way the result then
        // goes to h.a, whose future is returned.
        if (E.a(requestCode, result)) {
            captureState.f = E.c_2.j
        }
        return captureState.h.a(result)
    }

    override fun invoke(listenerValue: Any?) {
        // Kind 1 calls j on an analytics listener. Any other kind treats target as a MediaItem and
        // requestCode as the transition reason.
        when (kind) {
            1 -> {
                val listener = listenerValue as androidx.media3.exoplayer.analytics.b_2
                listener.j(target as androidx.media3.exoplayer.analytics.b_2.a_2?, requestCode)
            }
            else -> {
                val listener = listenerValue as Player.Listener
                listener.onMediaItemTransition(target as MediaItem?, requestCode)
            }
        }
    }

    /**
     * Errors other than ResolvableApiException are only logged. If starting the resolution throws,
     * that new error is logged instead of the original.
     */
    override fun onFailure(e: Exception) {
        val activity: Activity = target as Activity
        val tracker = ChatTracker
        if (e is ResolvableApiException) {
            try {
                // requestCode is the request code, so the outcome returns to this activity's result
                // callback.
                e.startResolutionForResult(activity, requestCode)
            } catch (resolutionError: Exception) {
                tracker.logException(resolutionError, true)
            }
        } else {
            tracker.logException(e, true)
        }
    }
}
