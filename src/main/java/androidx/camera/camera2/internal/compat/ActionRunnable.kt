/*
 * Packs one of six deferred actions into a Runnable: the primary constructor stores a target, up
 * to three arguments and a kind code, and run() casts them back according to kind. Kinds 0 to 2
 * forward the stored arguments to one call on the target, and the fallback does the same after
 * reading the dispatcher's window index and media period id. Kind 3 drains the output of
 * videoCapture.x until end of stream or an error. It then tears down x, B and O, resets flags for
 * the next recording, and reports through the saved callback before completing the completer. Kind
 * 4 runs a notification-permission request against an activity held by a weak reference, and
 * callers must pair each kind with the argument types its branch casts to.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.util.Size
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.camera.core.M
import androidx.camera.core.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionIntents
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import android.support.v4.media.MorePlatformCalls
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Executor

/**
 * The fields are untyped on purpose of dispatch: kind alone decides how run() reads them, and any
 * kind other than 0 to 4 falls to the media-load-cancel branch.
 */
class ActionRunnable(
    val target: Any?, val first: Any?, val second: Any?,
    val third: Any?, val kind: Int
) : Runnable {

    /**
     * Builds a kind-3 action: the video capture becomes target, the saved callback first, the
     * output options second and the completer third.
     */
    constructor(
        videoCapture: VideoCapture,
        savedCallback: VideoCapture.g_2,
        name: String,
        size: Size,
        outputFileOptions: VideoCapture.e_2,
        completer: CallbackToFutureAdapter.Completer<*>
    ) : this(videoCapture, savedCallback, outputFileOptions, completer, 3)

    /**
     * Each branch casts target and arguments to the types its kind expects, so a mismatch throws
     * ClassCastException rather than being skipped.
     */
    public override fun run() {
        when (kind) {
            // Forwards a capture-progressed event to the listener held in a of the target, passing
            // session, request and partial result unchanged.
            0 -> (target as f_2.b_2).a.onCaptureProgressed(
                first as CameraCaptureSession,
                second as CaptureRequest, third as CaptureResult
            )

            1 -> (target as ImageCapture).J(
                first as ImageCapture.j_2,
                second as Executor,
                third as ImageCapture.i_2
            )

            2 -> (target as VideoCapture).H(
                first as VideoCapture.e_2, second as Executor, third as androidx.camera.view.b_2
            )

            3 -> {
                val videoCapture = target as VideoCapture
                val onVideoSavedCallback = first as VideoCapture.d_2
                val outputFileOptions = second as VideoCapture.e_2
                val completer = third as CallbackToFutureAdapter.Completer<Any?>
                // errorOccurred records that a failure was already reported, which later
                // suppresses the success callback; videoEos ends the drain loop once K returns
                // true.
                var errorOccurred = false
                var videoEos = false
                while (!videoEos && !errorOccurred) {
                    // A pending stop request in n becomes end-of-input on x once, because n is
                    // cleared right after.
                    if (videoCapture.n.get()) {
                        videoCapture.x.signalEndOfInputStream()
                        videoCapture.n.set(false)
                    }
                    val outputBufferId = videoCapture.x.dequeueOutputBuffer(
                        videoCapture.l, 10000L
                    )
                    // Only -2 falls through to the track setup below; -1 just repeats the loop,
                    // and any other id is a buffer that K handles, its return value deciding
                    // whether the stream has ended.
                    if (outputBufferId != -2) {
                        if (outputBufferId != -1) {
                            videoEos = videoCapture.K(outputBufferId)
                        }
                        continue
                    }
                    // The output format changed; this is an error once the muxer has started.
                    if (videoCapture.C.get()) {
                        // Code 1 is reported without an exception; the track setup below still
                        // runs in this pass, and the loop stops at its next check because
                        // errorOccurred is set.
                        onVideoSavedCallback.b(
                            1,
                            "Unexpected change in video encoding format.",
                            null
                        )
                        errorOccurred = true
                    }
                    // Track registration and the start check hold the m lock, the same lock the
                    // teardown below takes before releasing B.
                    synchronized(videoCapture.m) {
                        videoCapture.D =
                            videoCapture.B.addTrack(videoCapture.x.outputFormat)
                        // Start the muxer once the needed tracks are added.
                        if (videoCapture.P_2.get() && videoCapture.E >= 0 && videoCapture.D >= 0 ||
                            !videoCapture.P_2.get() && videoCapture.D >= 0
                        ) {
                            Objects.toString(videoCapture.P_2)
                            M.d("VideoCapture")
                            // Example: with P_2 true, D = 0 and E = -1 nothing starts yet; once E
                            // is 0 or more on a later check, B starts and C is set, so any further
                            // format change is treated as an error.
                            videoCapture.B.start()
                            videoCapture.C.set(true)
                        }
                    }
                }
                // Primary encoder finishes
                try {
                    M.d("VideoCapture")
                    // x is stopped even after an earlier error, and a stop failure is reported on
                    // its own with code 1 and the exception.
                    videoCapture.x.stop()
                } catch (e: IllegalStateException) {
                    onVideoSavedCallback.b(
                        1,
                        "Video encoder stop failed!", e
                    )
                    errorOccurred = true
                }
                try {
                    // B is released and nulled inside the lock, so the null check keeps a second
                    // teardown from touching a released object.
                    synchronized(videoCapture.m) {
                        if (videoCapture.B != null) {
                            // Only stop the muxer if it was started.
                            if (videoCapture.C.get()) {
                                M.d("VideoCapture")
                                videoCapture.B.stop()
                            }
                            videoCapture.B.release()
                            videoCapture.B = null
                        }
                    }
                    // F checks the output described by the options; a false result is reported
                    // with code 6 and counts as an error.
                    if (!videoCapture.F(outputFileOptions)) {
                        onVideoSavedCallback.b(
                            6,
                            "The file has no video key frame.", null
                        )
                        errorOccurred = true
                    }
                } catch (ex_0: IllegalStateException) {
                    System.currentTimeMillis()
                    M.d("VideoCapture")
                    videoCapture.r.get()
                    M.d("VideoCapture")
                    // If stopping or releasing throws, r picks the report: true gives code 2 with
                    // the exception, false gives code 6 with none.
                    if (videoCapture.r.get()) {
                        onVideoSavedCallback.b(
                            2,
                            "Muxer stop failed!", ex_0
                        )
                    } else {
                        onVideoSavedCallback.b(
                            6,
                            "The file has no video key frame.", null
                        )
                    }
                    errorOccurred = true
                }
                // O is closed and nulled only when present; a close failure is reported with code
                // 2 but the flag resets below still run.
                if (videoCapture.O != null) {
                    try {
                        videoCapture.O.close()
                        videoCapture.O = null
                    } catch (ex_1: IOException) {
                        onVideoSavedCallback.b(
                            2,
                            "File descriptor close failed!", ex_1
                        )
                        errorOccurred = true
                    }
                }
                // C goes back to false, so a format change in the next recording is not taken as
                // an error before B has started again.
                videoCapture.C.set(false)
                // Reset the flags for the next recording.
                videoCapture.p.set(true)
                videoCapture.r.set(false)
                M.d("VideoCapture")
                // Only a run with no reported error hands N to the callback, wrapped in a new f_2
                // result.
                if (!errorOccurred) {
                    val savedUri = videoCapture.N
                    val results = VideoCapture.f_2()
                    results.a = savedUri
                    onVideoSavedCallback.a(results)
                    // Clean the uri for next use.
                    videoCapture.N = null
                }
                // The completer is set after both success and reported failures, so whatever waits
                // on its future is released once teardown ends.
                completer.set(null)
            }

            4 -> {
                // A null target or a cleared reference ends the action quietly, and the activity
                // is also skipped while finishing or destroyed.
                val wr = target as WeakReference<*>? ?: return
                (wr.get() as FragmentActivity?)?.let { activity ->
                    (if (activity.isFinishing or activity.isDestroyed) null else activity)?.let { nonNullActivity ->
                        if (NotificationPermissionIntents.canRequestPermission()) {
                            // A true first flag shows the in-app permission dialog through
                            // second's fragment manager, doing nothing if second or its manager is
                            // null; any other value takes the system request path.
                            if ((first as Boolean?) == true) {
                                (second as CrystalCommunicator?)?.getFragmentManager()?.let { fm ->
                                    NotificationPermissionFragment.Companion.showDialog(
                                        fm,
                                        data = NotificationPermissionFragmentData(
                                            nonNullActivity.getString(R.string.notification_permission_crystal_popup_title),
                                            NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN
                                        )
                                    )
                                }
                            } else {
                                (wr.get() as FragmentActivity?)?.let { latestActivity ->
                                    (if (latestActivity.isFinishing or latestActivity.isDestroyed) null else latestActivity)?.let {
                                        // The reference is read again so an activity finished
                                        // since the first check is not used. From API 33 the
                                        // rationale check chooses between starting the intent from
                                        // NotificationPermissionIntents and launching the
                                        // POST_NOTIFICATIONS request through third; below 33 the
                                        // intent is started directly.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            runCatching {
                                                if (MorePlatformCalls.shouldShowNotificationPermissionRationale(it)) {
                                                    it.startActivity(
                                                        NotificationPermissionIntents.getPermissionIntent(
                                                            it
                                                        )
                                                    )
                                                } else {
                                                    (third as ActivityResultLauncher<String>?)?.launch(
                                                        "android.permission.POST_NOTIFICATIONS"
                                                    )
                                                }
                                            }.onFailure {
                                                // Failures on either API branch are logged instead
                                                // of thrown, so onPermissionRequested still runs
                                                // afterwards.
                                                AtomicInitHolder.logException(it)
                                            }
                                        } else {
                                            runCatching {
                                                val currentActivity = wr.get() as FragmentActivity?
                                                it.startActivity(
                                                    if (currentActivity != null)
                                                        NotificationPermissionIntents.getPermissionIntent(currentActivity)
                                                    else null
                                                )
                                            }.onFailure {
                                                AtomicInitHolder.logException(it)
                                            }
                                        }
                                        // Recorded after every attempt on the system request path,
                                        // whether it succeeded or failed; the dialog path does not
                                        // call it.
                                        NotificationPermissionIntents.onPermissionRequested()
                                    }
                                }
                            }
                        }
                    }

                }
            }

            else -> {
                // The fallback reads window index and media period id from the dispatcher and
                // passes them, with the stored load info and media data, to the listener held in
                // first.
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                val index = dispatcher.windowIndex
                val periodId = dispatcher.mediaPeriodId
                (first as MediaSourceEventListener).onLoadCanceled(
                    index, periodId,
                    second as com.google.android.exoplayer2.source.LoadEventInfo,
                    third as com.google.android.exoplayer2.source.MediaLoadData
                )
            }
        }

    }
}
