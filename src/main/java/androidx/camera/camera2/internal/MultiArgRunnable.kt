/*
 * Runs one deferred call chosen by type, casting target1 and up to three arguments to that call's
 * classes. Type 0 tears down a camera capture session and its surface and hands thirdArg on with
 * the resulting future. Types 1 to 6 forward a capture result, an image-save error, texture
 * surface cleanup, a queued analytics event, a suggested-event prediction and a media
 * load-completed event. Any other type refreshes schedule tabs. Arguments a branch does not use
 * are ignored, and a wrong class fails at its cast.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import androidx.camera.core.`ImageCapture$c`
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.DeferrableSurface

import com.clevertap.android.sdk.events.EventGroup
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.library.zomato.ordering.orderscheduling.OrderSchedulePagerAdapter
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingPagePayload
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class MultiArgRunnable(
    val target1: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        if (type != 0) {
            when (type) {
                1 -> {
                    // Forwards the completed capture to the held callback a, passing session,
                    // request and result in that order.
                    val captureCallbackHolder =
                        target1 as androidx.camera.camera2.internal.compat.f_2.b_2
                    captureCallbackHolder.a.onCaptureCompleted(
                        firstArg as CameraCaptureSession,
                        secondArg as CaptureRequest,
                        thirdArg as TotalCaptureResult
                    )
                }
                2 -> {
                    val imageSaver = (target1 as ImageSaver).f as `ImageCapture$c`
                    val errorEnum = firstArg as ImageSaver.SaveError
                    val message =
                        secondArg as String
                    val throwable =
                        thirdArg as Throwable?
                    imageSaver.`val$a`.a(
                        ImageCaptureException(
                            if (errorEnum != ImageSaver.SaveError.FILE_IO_FAILED) 0 else 1,
                            message,
                            throwable
                        )
                    )
                }
                3 -> {
                    val textureViewImpl = target1 as androidx.camera.view.x
                    androidx.camera.core.M.a("TextureViewImpl")
                    // The callback l is run and then cleared, so a later run of this branch does
                    // not call it again.
                    val callback = textureViewImpl.l
                    if (callback != null) {
                        (callback as androidx.camera.view.m).a()
                        textureViewImpl.l = null
                    }
                    (firstArg as Surface).release()
                    val surfaceFuture = secondArg
                    // Identity checks clear g and h only while they still hold the objects this
                    // task was built with. A newer future or request stored in the meantime is
                    // kept.
                    if (textureViewImpl.g === surfaceFuture) {
                        textureViewImpl.g = null
                    }
                    val surfaceRequest = thirdArg
                    if (textureViewImpl.h === surfaceRequest) {
                        textureViewImpl.h = null
                    }
                }
                4 -> {
                    val queueManager = target1 as com.clevertap.android.sdk.events.EventQueueManager
                    // Only the first object of the array is sent. An empty array makes
                    // getJSONObject(0) throw JSONException.
                    queueManager.sendImmediately(firstArg as Context, secondArg as EventGroup, (thirdArg as JSONArray).getJSONObject(0))
                }
                5 -> {
                    val page = target1 as JSONObject
                    val text = firstArg as String
                    val event = secondArg as com.facebook.appevents.suggestedevents.f_2
                    val pathId = thirdArg as String
                    val observerClass = com.facebook.appevents.suggestedevents.f_2::class.java
                    // When a_2.b returns true for the observer class, the whole prediction is
                    // skipped.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(observerClass)) {
                        try {
                            try {
                                // A null app name throws here and is swallowed by the inner catch,
                                // like any other Exception in this block. Only Throwables that are
                                // not Exceptions reach a_2.a.
                                val appName = com.facebook.internal.x.m(com.facebook.f_2.a())
                                    ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                                val lowerAppName = appName.lowercase(Locale.getDefault())
                                val denseFeatures =
                                    com.facebook.appevents.suggestedevents.a_2.a(lowerAppName, page)
                                val viewsStrings =
                                    com.facebook.appevents.suggestedevents.a_2.c(text, event.d, lowerAppName)
                                // Prediction runs on a single sample. The dense features and view
                                // strings are each wrapped in a one-element array, and only the
                                // first result is read.
                                if (denseFeatures != null) {
                                    val predictedEvents = ModelManager
                                        .predict(
                                            ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                            arrayOf(denseFeatures),
                                            arrayOf(viewsStrings)
                                        )
                                    if (predictedEvents != null) {
                                        val predictedResult = predictedEvents[0]
                                        // Every predicted label is recorded against pathId. Only
                                        // labels other than "other" are passed on, together with
                                        // the text and features.
                                        com.facebook.appevents.suggestedevents.b_2.a(pathId, predictedResult)
                                        if ("other" != predictedResult) {
                                            com.facebook.appevents.suggestedevents.f_2.a_2.c(predictedResult, text, denseFeatures)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        } catch (error: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(observerClass, error)
                        }
                    }
                }
                6 -> {
                    val eventDispatcher =
                        target1 as MediaSourceEventListener.EventDispatcher
                    // The window index and period id come from the dispatcher. The load info and
                    // media data come from the task's arguments.
                    val windowIndex = eventDispatcher.windowIndex
                    val mediaPeriodId = eventDispatcher.mediaPeriodId
                    val mediaSourceEventListener =
                        firstArg as MediaSourceEventListener
                    mediaSourceEventListener.onLoadCompleted(
                        windowIndex,
                        mediaPeriodId,
                        secondArg as com.google.android.exoplayer2.source.LoadEventInfo,
                        thirdArg as com.google.android.exoplayer2.source.MediaLoadData
                    )
                }
                else -> {
                    val fragment = target1 as OrderScheduleSelectorFragment
                    val adapter =
                        firstArg as OrderSchedulePagerAdapter
                    @Suppress("UNCHECKED_CAST")
                    val orderSchedulingPagePayload =
                        secondArg as ArrayList<OrderSchedulingPagePayload>
                    // tabsLayout must be set, or UninitializedPropertyAccessException is thrown.
                    // The animator, built with a duration argument of 200, is started before the
                    // tabs are updated.
                    val zTabsLayout: ZTabsLayout = fragment.tabsLayout
                        ?: throw UninitializedPropertyAccessException("tabsLayout")
                    AnimatorUtil.AnimatorUtilHelper.createAnimator(zTabsLayout, 200L).start()
                    // thirdArg may be null, since it is cast to Float?.
                    fragment.updateTabs(
                        adapter,
                        orderSchedulingPagePayload,
                        thirdArg as Float?
                    )
                }
            }
            return
        }
        val cameraImpl = target1 as Camera2CameraImpl
        val session = firstArg as CaptureSession
        // The session is removed from q before y(session) is called. surface.a() runs before the
        // surface's e future is wrapped.
        cameraImpl.q.remove(session)
        val releaseFuture = cameraImpl.y(session)
        val surface = secondArg as DeferrableSurface
        surface.a()
        val futureArrayList = ArrayList(
            listOf(
                releaseFuture,
                androidx.camera.core.impl.utils.futures.e_2.f(surface.e)
            )
        )
        // The release future and the wrapped surface future go into one list. That list is passed
        // to l_2 with false and the executor from a_2.a().
        val listFuture = androidx.camera.core.impl.utils.futures.l_2(
            futureArrayList,
            false,
            androidx.camera.core.impl.utils.executor.a_2.a()
        )
        val directExecutor = androidx.camera.core.impl.utils.executor.a_2.a()
        // thirdArg is registered on listFuture through m with the same executor, so it is tied to
        // that combined future rather than run here.
        listFuture.m(thirdArg as Runnable, directExecutor)
    }
}
