/*
 * Runs a deferred task chosen by taskType that pairs an integer value with a target and an extra
 * object. The tasks are: forward a camera sequence abort, tell DRM listeners of a session
 * acquisition in either of two player libraries, hand the value to a profile-installer object,
 * widen a child view's touch area, notify listener registrations, or set a shared counter before
 * running a cart task. The secondary constructor only swaps the order of extra and value, so both
 * argument orders build the same object.
 */
package androidx.camera.camera2.internal.compat

import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.view.TouchDelegate
import android.view.View
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [taskType], with an integer [value].
 */
class ValueTaskRunnable(
    val target: Any?,
    val value: Int,
    val extra: Any?,
    val taskType: Int
) : Runnable {

    constructor(target: Any?, extra: Any?, value: Int, taskType: Int) : this(target, value, extra, taskType)

    override fun run() {
        when (taskType) {
            0 -> {
                val wrapper = target as f_2.b_2
                wrapper.a.onCaptureSequenceAborted(
                    extra as CameraCaptureSession,
                    value
                )
            }
            1 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val h2 = dispatcher.windowIndex
                val listener = extra as DrmSessionEventListener
                listener.onDrmSessionAcquired(h2, dispatcher.mediaPeriodId, value)
            }
            2 -> {
                val factory = extra as Serializable
                (target as androidx.profileinstaller.e_2.c_2).a(value, factory)
            }
            // Grows the child's hit rect by value pixels on each side, so 10 turns a 100x100 rect
            // into 120x120. The result becomes the parent's touch delegate, replacing any earlier
            // one.
            3 -> {
                val child = target as View
                val parent = extra as View
                val hitRect = Rect()
                child.getHitRect(hitRect)
                hitRect.top -= value
                hitRect.left -= value
                hitRect.bottom += value
                hitRect.right += value
                parent.setTouchDelegate(TouchDelegate(hitRect, child))
            }
            4 -> {
                val dispatcher = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val h2 = dispatcher.windowIndex
                val listener = extra as com.google.android.exoplayer2.drm.DrmSessionEventListener
                listener.onDrmSessionAcquired(h2, dispatcher.mediaPeriodId, value)
            }
            5 -> {
                val listeners = target as CopyOnWriteArraySet<com.google.android.exoplayer2.util.i_2.c_2>
                // A value of -1 is never added. For every registration that passes the d check, c
                // is still set and the extra is still invoked with a.
                for (registration in listeners) {
                    if (!registration.d) {
                        if (value != -1) {
                            registration.b.add(value)
                        }
                        registration.c = true
                        (extra as com.google.android.exoplayer2.util.i_2.a_2).invoke(registration.a)
                    }
                }
            }
            else -> {
                // The value is written into the shared IntRef before the task runs, so the task
                // reads the new value.
                val timeRemaining = target as Ref.IntRef
                val task = extra as CartRepoImpl.CartRepoTask
                timeRemaining.element = value
                task.run()
            }
        }
    }
}
