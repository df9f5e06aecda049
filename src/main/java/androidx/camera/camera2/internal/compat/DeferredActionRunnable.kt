/*
 * Defers a single action until the runnable is run, with the integer type choosing one of thirty
 * branches (types 0 to 28 plus a catch-all) and fixing how first and second are cast. The branches
 * cover camera callbacks, an audio encoding loop, media player messages and DRM, analytics event
 * guards, Firebase tasks and layout work on fragments and view holders. All three fields are
 * immutable and set at construction, so one instance always performs the same action. Cases 9 and
 * 16 delegate to the two private helpers; every other branch is inlined in run.
 */
package androidx.camera.camera2.internal.compat

import android.animation.ValueAnimator
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.MediaCodec
import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse
import android.widget.LinearLayout
import androidx.camera.core.M
import androidx.camera.core.Q
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.V
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.H
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.media3.common.Format
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.K
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerStandIn as DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralEndListener as BrandReferralAnimationListener
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.BrandReferralAnimationListener as BrandReferralUpdateListener
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.facebook.AccessToken
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.gms.tasks.TaskCompletionSource
import com.daldelia.quickdelivery.common.QuickDeliveryAnimation
import com.daldelia.quickdelivery.databinding.CancelBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.HeroRailViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewItemView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Runs one of several small deferred actions, selected by [type], on the objects [first] and [second].
 */
class DeferredActionRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * Delivers a player message to its target unless it was cancelled first. markAsProcessed(true)
     * sits in a finally block, so the message is marked processed even when handleMessage throws.
     */
    private fun deliverMessage() {
        val message = second as PlayerMessage
        first as K
        try {
            synchronized(message) {}
            if (message.isCanceled) {
                return
            }
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            // A playback exception from the handler is logged and rethrown unchecked, because run
            // cannot declare checked exceptions.
            androidx.media3.common.util.m.d("Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    /**
     * Queues an app event for the given access-token pair, but only when crashshield.a_2.b returns
     * false for e_2. Any Throwable is passed to a_2.a rather than escaping run.
     */
    private fun addAppEvent() {
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.e_2::class.java)) {
            try {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val appEvent = second as AppEvent
                // The served queue stores the event and flushes it at its threshold or on its timer.
                com.facebook.appevents.e_2.a(accessTokenAppId, appEvent)
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.e_2::class.java, e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts first and second to fixed types, so a type paired with the wrong
        // objects fails with a ClassCastException. Any type outside 0 to 28 falls to the else
        // branch.
        when (type) {
            0 -> (first as f_2.c_2).a.onConfigureFailed(second as CameraCaptureSession)
            1 -> (first as v.b_2).a.onDisconnected(second as CameraDevice)
            // e() is always called on first; second is nullable, and e() runs on it only when it
            // is present.
            2 -> {
                (first as V).e()
                (second as V?)?.e()
            }
            // Passes the instance enclosing the Q.b object, not the object itself, to H.a_2.b.
            3 -> {
                val outer = (first as Q.b).`this$0`
                (second as H.a_2).b(outer)
            }
            4 -> (first as androidx.camera.view.g_2).b(second as SurfaceRequest.f_2)
            5 -> {
                // Feeds recorded audio into the encoder and drains its output until recording stops.
                val videoCapture = first as VideoCapture
                val callback = second as VideoCapture.d_2
                var lastTimeUs = 0L
                var stopped = false
                while (true) {
                    if (stopped) {
                        break
                    }
                    if (!videoCapture.I) {
                        break
                    }
                    if (videoCapture.o.get()) {
                        videoCapture.o.set(false)
                        videoCapture.I = false
                    }
                    if (videoCapture.y != null && videoCapture.G != null) {
                        try {
                            // The timeout of -1 is passed unchanged to dequeueInputBuffer. A
                            // negative index skips queuing, and the drain below still runs.
                            val inputIndex = videoCapture.y.dequeueInputBuffer(-1L)
                            if (inputIndex >= 0) {
                                val inputBuffer: ByteBuffer? = videoCapture.y.getInputBuffer(inputIndex)
                                (inputBuffer as Buffer).clear()
                                val read = videoCapture.G.read(inputBuffer, videoCapture.H)
                                // A read of zero or less queues nothing, so the input buffer stays
                                // dequeued.
                                if (read > 0) {
                                    // The presentation time is the current System.nanoTime
                                    // converted to microseconds by dividing by 1000.
                                    videoCapture.y.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        read,
                                        System.nanoTime() / 1000L,
                                        if (videoCapture.I) 0 else 4,
                                    )
                                }
                            }
                        } catch (e: MediaCodec.CodecException) {
                            e.message
                            M.d("VideoCapture")
                        } catch (e: IllegalStateException) {
                            e.message
                            M.d("VideoCapture")
                        }
                        var outputIndex: Int
                        // Draining goes on until dequeueOutputBuffer returns a negative index or J
                        // reports a stop. Index -2 takes the track branch, and -1 is passed over.
                        do {
                            outputIndex = videoCapture.y.dequeueOutputBuffer(videoCapture.q, 0L)
                            if (outputIndex != -2) {
                                if (outputIndex != -1) {
                                    // Output timestamps must rise strictly. lastTimeUs starts at
                                    // 0, so a first buffer stamped 0 is released without
                                    // rendering, as is any buffer that repeats or goes back in
                                    // time.
                                    if (videoCapture.q.presentationTimeUs > lastTimeUs) {
                                        stopped = videoCapture.J(outputIndex)
                                        lastTimeUs = videoCapture.q.presentationTimeUs
                                    } else {
                                        M.h("VideoCapture")
                                        videoCapture.y.releaseOutputBuffer(outputIndex, false)
                                    }
                                }
                            } else {
                                // E is recorded under the lock on m. B starts and C is set only
                                // when E and D are both non-negative, so B starts on the pass
                                // where the second of the two indices becomes valid.
                                synchronized(videoCapture.m) {
                                    val track = videoCapture.B.addTrack(videoCapture.y.outputFormat)
                                    videoCapture.E = track
                                    if (track >= 0 && videoCapture.D >= 0) {
                                        M.d("VideoCapture")
                                        videoCapture.B.start()
                                        videoCapture.C.set(true)
                                    }
                                }
                            }
                        } while (outputIndex >= 0 && !stopped)
                    }
                }
                // G and y are stopped in separate try blocks, so a failure on the first is
                // reported through callback.b with code 1 and does not stop the second.
                try {
                    M.d("VideoCapture")
                    videoCapture.G.stop()
                } catch (e: IllegalStateException) {
                    callback.b(1, "Audio recorder stop failed!", e)
                }
                try {
                    videoCapture.y.stop()
                } catch (e: IllegalStateException) {
                    callback.b(1, "Audio encoder stop failed!", e)
                }
                M.d("VideoCapture")
                // n becomes true only after both stop attempts, whether or not they succeeded.
                videoCapture.n.set(true)
            }
            6 -> AndroidComposeViewAccessibilityDelegateCompat.k_2.a(
                first as AndroidComposeViewAccessibilityDelegateCompat,
                second as LongSparseArray<ViewTranslationResponse>,
            )
            7 -> {
                val transition = first as androidx.constraintlayout.motion.widget.l_2
                val views = second as Array<View>
                // A tag id of -1 means that tag is not used. Otherwise each view gets the current
                // nanoTime under tag p, and tag q is cleared on each view.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
            8 -> {
                // The network type is read when the runnable runs, not when it is built, so the
                // listener gets the value current at delivery.
                val networkType = (first as androidx.media3.common.util.NetworkTypeObserver).networkType
                (second as androidx.media3.common.util.NetworkTypeObserver.Listener).onNetworkTypeChanged(networkType)
            }
            9 -> deliverMessage()
            10 -> {
                val reference = first as DefaultDrmSessionManager.d_2
                val manager = reference.`this$0`
                // Nothing happens when manager.p is 0 or reference.c is already true. Otherwise
                // manager.t must be non-null, or the !! throws, and the reference is added to n_3
                // only after b has been assigned.
                if (manager.p != 0 && !reference.c) {
                    val looper = manager.t!!
                    reference.b = manager.e(looper, reference.a, second as Format, false)
                    manager.n_3.add(reference)
                }
            }
            11 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                // The release event carries the window index and media period id read from the
                // dispatcher at run time.
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (second as DrmSessionEventListener).onDrmSessionReleased(windowIndex, mediaPeriodId)
            }
            12 -> {
                val fragment = first as BrandReferralFragment
                val items = second as List<Nothing>
                fragment.adapter?.setData(items)
                // Any previous animator is cancelled before it is replaced, so two animators never
                // drive the fragment at once. The new one runs from 0 to animatorEndValue over
                // 1000 ms with a fast-out, slow-in curve.
                fragment.valueAnimator?.cancel()
                val screenHeight = ViewUtils.getScreenHeight()
                val animator = ValueAnimator.ofInt(0, fragment.animatorEndValue)
                fragment.valueAnimator = animator
                animator.interpolator = FastOutSlowInInterpolator()
                // The update listener receives the screen height read just before the animator was
                // built.
                fragment.valueAnimator?.addUpdateListener(BrandReferralUpdateListener(screenHeight, 0, fragment))
                fragment.valueAnimator?.addListener(BrandReferralAnimationListener(fragment))
                fragment.valueAnimator?.duration = 1000L
                fragment.valueAnimator?.start()
            }
            13 -> {
                val view = first as View
                val sheet = second as NavigationActionSheet
                val rootContainer = view.findViewById<LinearLayout>(R.id.root_container)
                rootContainer?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                // If the view has not been laid out and its height is 0, a quarter of the screen
                // height is used instead. For example, a 2000 px screen gives a 500 px peek
                // height. A measured height always wins.
                var height = (ViewUtils.getScreenHeight() * 0.25).toInt()
                if (view.height != 0) {
                    height = view.height
                }
                // The same height is set as the parent's peek height and as the view's own height,
                // so the two stay equal.
                androidx.media3.extractor.DispatchingCallback.setPeekHeight(view.parent as View, "from(...)", height, false)
                ViewUtils.setHeight(view, height)
            }
            14 -> {
                val fragment = first as NpsReviewPageItemsFragment
                val targetView = second as WriteReviewItemView
                val activity = fragment.activity
                // The scroll runs only while the fragment is attached to an activity that is not
                // finishing.
                if (activity != null && !activity.isFinishing) {
                    NpsReviewPageItemsFragment.scrollToView(fragment.binding.scrollView, targetView)
                }
            }
            15 -> {
                val router = first as DeepLinkRouter
                // Only the URI's query string is passed on, and it is null when the URI has none.
                // The new intent is launched through the router itself.
                val query = (second as Uri).query
                router.launchIntent(null, QrCaptureActivity.newIntent(router, query, null))
            }
            16 -> addAppEvent()
            17 -> {
                // Like the other guarded cases, this is skipped when crashshield.a_2.b is true for
                // the class, and any Throwable goes to a_2.a.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g_2::class.java)) {
                    try {
                        val tree = first as String
                        val indexer = second as com.facebook.appevents.codeless.g_2
                        // The tree string is hashed with MD5 over its UTF-8 bytes. If the hash
                        // equals indexer.d, the tree is not sent again. A null hash never matches,
                        // so the tree is then always sent.
                        val treeHash = com.facebook.internal.x.t("MD5", tree.toByteArray(Charsets.UTF_8))
                        val token = AccessToken.getCurrentAccessToken()
                        if (treeHash != null && treeHash == indexer.d) {
                            return
                        }
                        val applicationId = com.facebook.f_2.b()
                        // The payload is built from the tree, the application id and the current
                        // access token, and is passed to indexer.b together with the new hash.
                        indexer.b(com.facebook.appevents.codeless.g_2.a_2.a(tree, applicationId, token), treeHash)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.g_2::class.java, e)
                    }
                }
            }
            18 -> {
                if (!com.facebook.internal.instrument.crashshield.a_2.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        val wrapper = first as InAppPurchaseBillingClientWrapper
                        val queryPurchaseHistoryRunnable = second as Runnable
                        // The served wrapper looks up the purchase history's SKU details, then runs the runnable.
                        wrapper.queryPurchaseHistory("inapp", queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(InAppPurchaseBillingClientWrapper::class.java, e)
                    }
                }
            }
            19 -> {
                // Two guards are nested. A failure in the outer block is filed under
                // OnDeviceProcessingManager, while a guarded or failing send is filed under
                // RemoteServiceWrapper. A blocked RemoteServiceWrapper returns without sending.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager::class.java)) {
                    try {
                        val applicationId = first as String
                        val event = second as AppEvent
                        // The single event is wrapped in a one-element list because
                        // sendCustomEvents takes a list.
                        val events = listOf(event)
                        if (com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                            return
                        }
                        try {
                            RemoteServiceWrapper.sendCustomEvents(applicationId, events)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, e)
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager::class.java,
                            e,
                        )
                    }
                }
            }
            // Forwards the exception in second as an audio sink error through the dispatcher.
            20 -> (first as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).audioSinkError(second as Exception)
            21 -> {
                val networkType = (first as com.google.android.exoplayer2.util.NetworkTypeObserver).networkType
                (second as com.google.android.exoplayer2.util.NetworkTypeObserver.Listener).onNetworkTypeChanged(networkType)
            }
            // Forwards the exception in second as a video codec error through the dispatcher.
            22 -> (first as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).videoCodecError(second as Exception)
            23 -> {
                val task = first as Runnable
                // An Exception thrown by the task is passed to this$0.k and then rethrown, so the
                // caller still sees it. Errors bypass the handler.
                try {
                    task.run()
                } catch (e: Exception) {
                    (second as com.google.firebase.concurrent.h_2.a).`this$0`.k(e)
                    throw e
                }
            }
            24 -> {
                val backoff = first as com.google.firebase.firestore.util.d_2
                // Stores the current wall-clock time in milliseconds in h before the runnable
                // runs, so h already holds the new time while the runnable executes.
                backoff.h = Date().time
                (second as Runnable).run()
            }
            25 -> {
                val source = second as TaskCompletionSource<Any?>
                val download = first as com.google.firebase.messaging.ImageDownload
                // The task source is always completed, either with the download's result or with
                // the exception it threw.
                try {
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            26 -> {
                val fragment = first as OrderCancelBottomSheetFragment
                val animation = second as QuickDeliveryAnimation
                (fragment.getViewBinding() as CancelBottomSheetBinding).animationView.startAnimation(animation)
            }
            27 -> {
                val fragment = first as LeaderBoardFragment
                val userTag: ZTextView? = fragment.binding?.llUserInfo?.ivUserTag
                val context = fragment.context
                // The default theme colour is used when the fragment has no context, when second
                // or its tag colour data is null, or when getColorFromData returns null.
                val color: Int = if (context != null) {
                    val colorData = (second as LBBottomHeaderData?)?.container2?.topLeftTag?.tagColorData
                    context.getColorFromData(colorData) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                } else {
                    ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                }
                val tagHeight = fragment.binding?.llUserInfo?.ivUserTag?.height ?: 0
                // The corner radius is half the tag's height, which gives pill-shaped ends: a 24
                // px tag gets radius 12. Before layout, or with no binding, the height and radius
                // are 0.
                ViewUtils.setRoundedBackground(tagHeight / 2, color, userTag)
            }
            28 -> {
                val fragment = first as GoldPlanBottomSheetFragment
                val container = second as View
                // Applies the container's current height to the sheet behaviour, so it should run
                // after the container has been measured.
                GoldPlanBottomSheetFragment.applyHeight(fragment.behavior, container.height)
            }
            else -> {
                val holder = first as HeroRailViewHolder
                // The line count is the description container's height divided by the line height,
                // rounded, then capped at maxLines. A height of 100 with a line height of 30 gives
                // 3 lines, capped to 2 if maxLines is 2. A result of 0 or less, such as 10/30
                // rounding to 0, becomes 1.
                val descHeight = (holder.descContainer.bottom - holder.descContainer.top).toFloat()
                val fittingLines = (descHeight / holder.dishDesc.lineHeight).roundToInt()
                val numLines: Int? = if (fittingLines <= 0) null else fittingLines
                val lines = Math.min(numLines ?: 1, holder.maxLines)
                // The width passed to setTruncatedText is the screen width minus the description's
                // width, not the description's own width.
                val availableSpace = ViewUtils.getScreenWidth() - holder.dishDesc.width
                holder.dishDesc.setLines(lines)
                // When no subtitle text exists, an empty string is truncated instead.
                val text = (second as ImageTextSnippetDataType38).subtitle4Data?.text ?: ""
                holder.dishDesc.setTruncatedText(text, lines, availableSpace.toFloat())
            }
        }
    }
}
