/*
 * Implements a group of unrelated callback interfaces in one class, each of which casts the
 * captured owner and payload to the types it expects and acts on them. For attachCompleter, kind
 * picks the branch; the other callbacks ignore kind and rely only on the object passed as owner
 * (and payload). Each instance is meant for one callback role, so the values given at construction
 * must match that callback. A mismatched owner or payload fails with a ClassCastException when the
 * callback runs.
 */
package androidx.camera.camera2.internal

import android.view.MotionEvent
import android.view.Surface
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.SessionConfig
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.media3.common.PlaybackException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.application.zomato.R
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.CoreMetaData
import com.clevertap.android.sdk.task.OnSuccessListener
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchingRunnable
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.NavigationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.crystal.view.CrystalMapView
import com.zomato.crystal.view.MapTouchInterceptor
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippetHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback holder: [owner] and [payload] are the captured values of the callback,
 * and [kind] selects which completer branch runs in [attachCompleter].
 */
class SharedCallbackHolder(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.media3.common.util.ListenerSet.Event<Any?>,
    OnSuccessListener<Any?>,
    com.facebook.appevents.internal.f_2.a_2,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any?>,
    DialogSnippetHelper.Listener,
    NestedScrollView.OnScrollChangeListener,
    GoogleMap.OnCameraIdleListener,
    MapTouchInterceptor.TouchEventListener {

    /**
     * Fixes kind at 3, with the video capture as owner and the session builder as payload, so
     * attachCompleter takes the video-capture branch.
     */
    constructor(videoCapture: VideoCapture<*>, sessionConfigBuilder: SessionConfig.Builder, reference: AtomicReference<*>) :
        this(3, videoCapture, sessionConfigBuilder)

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Chooses between two header styles by comparing the anchor's on-screen top y with the
        // header's bottom. For example, an anchor y of 420 and a bottom of 300 keep the expanded
        // style. If headerView is null, bottom is 0, so any non-negative y counts as expanded.
        val fragment = owner as ZomatoAwardsFragment
        val anchorLocation = IntArray(2)
        fragment.scrollAnchorView?.getLocationOnScreen(anchorLocation)
        val bottom = fragment.headerView?.bottom ?: 0
        if (anchorLocation[1] >= bottom) {
            // Anchor still below the header: transparent header, hidden title
            val iconColor = fragment.expandedIconColor
            fragment.leftIcon?.setTextColor(iconColor)
            fragment.rightIcon?.setTextColor(iconColor)
            fragment.titleView?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            fragment.titleView?.alpha = 0.0f
            fragment.bottomStatusBarBg?.setAlpha(1.0f)
            // Updates the window style only while the fragment is added and its activity is
            // neither finishing nor destroyed, so no style is applied to a window that is going
            // away.
            fragment.takeIf { it.isAdded }?.activity
                ?.takeUnless { it.isFinishing || it.isDestroyed }
                ?.let { activity -> ActivityUtils.updateWindowStyle(activity) }
            fragment.headerView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            return
        }
        // Collapsed style: the icons switch to the collapsed colour and the title becomes fully
        // opaque.
        val iconColor = fragment.collapsedIconColor
        fragment.leftIcon?.setTextColor(iconColor)
        fragment.rightIcon?.setTextColor(iconColor)
        fragment.titleView?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
        fragment.titleView?.alpha = 1.0f
        fragment.takeIf { it.isAdded }?.activity
            ?.takeUnless { it.isFinishing || it.isDestroyed }
            ?.let { activity -> ActivityUtils.updateWindowStyle(activity) }
        // Takes the header colour from the payload's bgColorData when the fragment has a context.
        // Without a context it falls back to the fixed red colour.
        fragment.headerView?.setBackgroundColor(
            fragment.context?.let { context ->
                AtomicViewUtils.getColorFromData(context, (payload as NavigationData?)?.bgColorData)
            } ?: ResourceUtils.getColor(R.color.sushi_color_red)
        )
    }

    /**
     * Stores the payload and the received file on the owner before running its h task, so h sees
     * both values. If h is null, the values are stored and nothing runs.
     */
    override fun c(file: File) {
        val slave = owner as ModelManager.a_2
        slave.g = payload as com.facebook.appevents.ml.b_2?
        slave.f = file
        slave.h?.run()
    }

    override fun onTouch(event: MotionEvent) {
        val mapView = owner as CrystalMapView
        val listener = payload as MapTouchInterceptor.TouchEventListener
        // Sets the overlay to visible (0 is View.VISIBLE) before the wrapped listener receives the
        // event.
        mapView.touchOverlayView.setVisibility(0)
        listener.onTouch(event)
    }

    /**
     * Each branch returns a descriptive tag string, and the given completer is resolved later by
     * other code. A kind outside 0 to 3, including a negative one, falls to the last branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val zoomControl = owner as K0
                val zoomImpl = payload as androidx.camera.core.d0?
                val task = i_2(zoomControl, 3, completer, zoomImpl)
                zoomControl.b.execute(task)
                return "setZoomRatio"
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val sessionCompleterRef = owner as AtomicReference<Any?>
                // Publishes the completer through the shared reference so the code holding it can
                // complete the future later. For example, a payload of "preview" gives the tag
                // "preview-Surface".
                sessionCompleterRef.set(completer)
                return android.support.v4.media.session.StringConcatUtils.concat(StringBuilder(), payload as String?, "-Surface")
            }
            2 -> {
                val provider = owner as androidx.camera.lifecycle.c_2
                val cameraX = payload as CameraX?
                synchronized(provider.a) {
                    androidx.camera.core.impl.utils.futures.e_2.a(
                        androidx.camera.core.impl.utils.futures.e_2.h(
                            androidx.camera.core.impl.utils.futures.d_2.a(provider.c),
                            androidx.camera.core.impl.DispatchingClickListener(cameraX, 2),
                            androidx.camera.core.impl.utils.executor.a_2.a()
                        ),
                        androidx.camera.lifecycle.b_2(completer, cameraX),
                        androidx.camera.core.impl.utils.executor.a_2.a()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            3 -> {
                owner as VideoCapture<*>
                val payloadBuilder = payload as SessionConfig.Builder
                payloadBuilder.b.f.a.put("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
                throw NullPointerException()
            }
            else -> {
                val textureViewImpl = owner as androidx.camera.view.x
                androidx.camera.core.M.a("TextureViewImpl")
                val surface = payload as Surface?
                textureViewImpl.h.a(surface, androidx.camera.core.impl.utils.executor.a_2.a()) { result: SurfaceRequest.e_2 ->
                    completer.set(result)
                }
                return "provideSurface[request=" + textureViewImpl.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Passes the flags and the owner's e to the static helper first, and only then calls k on the
     * listener.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        val analyticsListener = listener as com.google.android.exoplayer2.analytics.d_2
        com.google.android.exoplayer2.analytics.d_2.b_2(flags, (owner as com.google.android.exoplayer2.analytics.c_2).e)
        analyticsListener.k()
    }

    /**
     * Forwards the owner and the payload, as a PlaybackException, to the listener's B method.
     */
    override fun invoke(listener: Any?) {
        (listener as androidx.media3.exoplayer.analytics.b_2).B(
            owner as androidx.media3.exoplayer.analytics.b_2.a_2?,
            payload as PlaybackException?
        )
    }

    override fun onCameraIdle() {
        val fragment = owner as CrystalMapFragmentV3
        val runnable = payload as Runnable
        // Posts the deferred work 300 ms after the camera settles. Every idle event posts a new
        // runnable, so two idles 100 ms apart schedule two runs.
        fragment.mainHandler.postDelayed(DispatchingRunnable(17, fragment, runnable), 300L)
    }

    override fun onSuccess(result: Any?) {
        val core = (owner as com.clevertap.android.sdk.b_2).b
        // A null result fails the non-null cast with a NullPointerException, so it takes the same
        // recovery path as a null field inside the library.
        try {
            val referrerDetails = result as ReferrerDetails
            val installReferrer = referrerDetails.getInstallReferrer()
            val coreMetaData: CoreMetaData = core.f
            val config: CleverTapInstanceConfig = core.d
            coreMetaData.r = referrerDetails.getReferrerClickTimestampSeconds()
            coreMetaData.a = referrerDetails.getInstallBeginTimestampSeconds()
            core.a.p(installReferrer)
            // The flag is set only after both timestamps and the referrer string have been stored.
            coreMetaData.i = true
            config.b()
            com.clevertap.android.sdk.M.c(
                "Install Referrer data set [Referrer URL-" + installReferrer + "]"
            )
        } catch (ex: NullPointerException) {
            // Recovery closes the referrer client connection and clears the flag, so the metadata
            // no longer reports referrer data as set.
            core.d.b()
            com.clevertap.android.sdk.M.c(
                "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + ex.message
            )
            (payload as InstallReferrerClient).endConnection()
            core.f.i = false
        }
    }
}
