/*
 * Implements many callback interfaces in one class, with each override casting target and payload
 * to the types its callback needs, so a wrong pairing throws ClassCastException. Caching progress
 * feeds a quiz view model, a resource status feeds top-up LiveData, map idle events place a marker
 * info window, clicks open screens, a menu item removes a payment option, and apply checks a
 * surface list before a capture session opens. Nothing is shared between calls except the three
 * constructor fields.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.camera.core.M
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.e_2
import androidx.camera.core.impl.utils.futures.h_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.media3.common.Metadata
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.AnalyticsListenerStandIn as AnalyticsListener
import com.application.zomato.R
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentServiceStandIn as EnhancedIntentService

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.appupdate.helpers.AppUpdateCommunicator
import com.zomato.commons.network.Resource
import com.zomato.crystal.util.Quadrants
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.restaurantModals.Showcase
import java.util.concurrent.atomic.AtomicReference
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsCallback
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletResponse
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The three fields are fixed at construction. Only invoke, onCameraIdle and onClick branch on
 * kind, and every other override ignores it.
 */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    AsyncFunction<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<AnalyticsListener>,
    ClickHandler,
    GoogleMap.OnCameraIdleListener,
    OnCompleteListener<Void>,
    OnFailureListener,
    CacheWriter.ProgressListener,
    androidx.palette.graphics.b_2.d_2,
    androidx.appcompat.widget.V.c_2,
    androidx.arch.core.util.a_2<Any?, Any?> {

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val quizViewModel = this.target as TriviaQuizViewModel
        val str = this.payload as String
        // Float percentage of the requested bytes, so 5,000,000 of 20,000,000 gives 25. When
        // requestLength is 0 the result is not finite, and the completion branch is skipped.
        quizViewModel.cachingProgress = bytesCached.toFloat() / requestLength * 100
        // This is an exact float comparison, so 99.99 does not count. Each call that lands on
        // exactly 100 posts true and logs its own event.
        if (quizViewModel.cachingProgress == 100.0f) {
            // postValue is used because, unlike setValue, LiveData accepts it from any thread.
            quizViewModel.isVideoCached.postValue(true)
            val builder = CustomEventMetrics.builder()
            builder.eventName = "trivia_video_caching"
            builder.status = "caching_completed"
            builder.source = "source_quiz"
            builder.details = str
            Jumbo.logEvent(builder.build())
        }
    }

    /**
     * Maps a Resource status onto the top-up LiveData fields. It returns true only for LOADING,
     * and false after SUCCESS or ERROR.
     */
    override fun apply_2(input: Any?): Any? {
        val resource = input as Resource<*>
        val topUpViewModel = this.target as TopUpWalletViewModel
        val res = this.payload as Resources
        var isLoading = false
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                topUpViewModel.loadingFinished.setValue(true)
                val response = resource.data as TopUpWalletResponse?
                if (response?.status == "success" && response.data != null) {
                    topUpViewModel.topUpResult.setValue(response.data)
                } else {
                    // Falls back to the generic error when the response carries no message
                    topUpViewModel.errorMessage.setValue(response?.message ?: res.getString(R.string.payments_generic_error_message))
                }
            }
            Resource.Status.ERROR -> {
                topUpViewModel.loadingFinished.setValue(true)
                // A transport-level error always shows the generic message, whatever the resource
                // carries.
                topUpViewModel.errorMessage.setValue(res.getString(R.string.payments_generic_error_message))
            }
            Resource.Status.LOADING -> {
                // loadingFinished is false only while loading, and is set back to true by either
                // of the other two statuses.
                topUpViewModel.loadingFinished.setValue(false)
                isLoading = true
            }
        }
        return isLoading
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (this.target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        return android.support.v4.media.session.StringConcatUtils.concat(StringBuilder(), this.payload as String, "-cancellation")
    }

    override fun onComplete(task: Task<Void>) {
        EnhancedIntentService.b(this.target as EnhancedIntentService, this.payload as Intent, task)
    }

    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            // Kinds 2 and 3 pass the payload as an Exception and as an o respectively. Every other
            // kind treats it as Metadata.
            2 -> listener.g(this.target as AnalyticsListener.EventTime, this.payload as Exception)
            3 -> listener.m(this.target as AnalyticsListener.EventTime, this.payload as androidx.media3.common.o)
            else -> listener.onMetadata(this.target as AnalyticsListener.EventTime, this.payload as Metadata)
        }
    }

    override fun onFailure(exc: Exception) {
        val metadata = this.payload as HashMap<String, String>
        (this.target as AppUpdateCommunicator?)?.logError("APP_UPDATE_INFO_FAILED", exc, metadata)
    }

    override fun onCameraIdle() {
        // Kind 7 uses the CrystalMapFragment anchor logic further down. Every other kind uses the
        // V3 quadrant logic.
        if (this.kind != 7) {
            val crystalMapFragmentV3 = this.target as CrystalMapFragmentV3
            val googleMap = this.payload as GoogleMap
            if (crystalMapFragmentV3.markerInfoWindowData != null) {
                val marker = crystalMapFragmentV3.trackedMarker
                val arrayList = ArrayList<Boolean>()
                val topPadding = crystalMapFragmentV3.mapTopPadding
                // Map height visible between the top and bottom paddings, in screen pixels.
                val visibleMapHeight = AtomicViewUtils.getScreenHeight() - crystalMapFragmentV3.mapBottomPadding - topPadding
                val halfScreenWidth = AtomicViewUtils.getScreenWidth() * 0.5f
                val mapHeight = visibleMapHeight.toFloat()
                val splitRatio = crystalMapFragmentV3.quadrantSplitRatio
                val topOffset = crystalMapFragmentV3.mapTopPadding.toFloat()
                // Screen y grows downward, so y at or past this line is in the lower part. For
                // height 1000, ratio 0.3 and top padding 100, this gives 400.
                val lowerBoundary = mapHeight * splitRatio + topOffset
                val upperBoundary = android.support.v4.media.a_2.d(1.0f, splitRatio, mapHeight, topOffset)
                val x = marker?.position?.let { googleMap.projection.toScreenLocation(it).x }
                val y = marker?.position?.let { googleMap.projection.toScreenLocation(it).y }
                // With no tracked marker or position the list stays empty, and the quadrant falls
                // back to First.
                if (x != null && y != null) {
                    // Flag order is lower-left, lower-right, upper-right, upper-left. For example,
                    // x 200 with a half width of 540 and y 600 past a boundary of 400 sets index
                    // 0, which maps to First.
                    arrayList.add(x < halfScreenWidth && y >= lowerBoundary)
                    arrayList.add(x >= halfScreenWidth && y >= lowerBoundary)
                    arrayList.add(x >= halfScreenWidth && y < upperBoundary)
                    arrayList.add(x < halfScreenWidth && y < upperBoundary)
                }
                // Index of the first quadrant that contains the marker, the first one if none does
                var quadrantIndex = 0
                for ((index, isInQuadrant) in arrayList.withIndex()) {
                    if (isInQuadrant) {
                        quadrantIndex = index
                        break
                    }
                }
                val quadrants = Quadrants.First
                val quadrants2 = when (quadrantIndex) {
                    1 -> Quadrants.Second
                    2 -> Quadrants.Third
                    3 -> Quadrants.Fourth
                    else -> quadrants
                }
                val markerInfoWindowData = crystalMapFragmentV3.markerInfoWindowData
                if (markerInfoWindowData != null) {
                    markerInfoWindowData.setQuadrant(quadrants2)
                }
                // The info window is refreshed even when the quadrant did not change.
                crystalMapFragmentV3.refreshMarkerInfoWindow()
                return
            }
            return
        }
        val crystalMapFragment = this.target as CrystalMapFragment
        val googleMap2 = this.payload as GoogleMap
        if (crystalMapFragment.markerInfoWindowData != null) {
            val position2 = crystalMapFragment.trackedMarker?.position
            val markerView = crystalMapFragment.markerView
            val markerWidth: Float? = if (markerView != null) {
                // The marker width is padded by 20 percent, so a 50 px marker gives 60.
                markerView.width + (crystalMapFragment.markerView?.let { it.width * 0.2f } ?: 0.0f)
            } else {
                null
            }
            val infoWindowView = crystalMapFragment.infoWindowView
            // Info window width over padded marker width, halved. A 240 px window over 60 gives 2.
            // With no marker view the divisor is 1.
            val widthOffset = if (infoWindowView != null) infoWindowView.width / (markerWidth ?: 1.0f) / 2.0f else 0.0f
            val infoWindowView2 = crystalMapFragment.infoWindowView
            val heightOffset = if (infoWindowView2 != null) {
                // Info window height in units of marker height, so 120 over 40 gives 3. Without a
                // marker view the divisor is 1.
                infoWindowView2.height / (crystalMapFragment.markerView?.height?.toFloat() ?: 1.0f)
            } else {
                0.0f
            }
            // Default anchors put the window to one side of and beyond the marker, for example U =
            // 3 when widthOffset is 2.
            var anchorU = 1 + widthOffset
            var anchorV = 1 + heightOffset
            // Without a tracked position, neither the anchors nor the stored values change.
            if (position2 != null) {
                val x = googleMap2.projection.toScreenLocation(position2)?.x
                val y = googleMap2.projection.toScreenLocation(position2)?.y
                val leftEdgeLimit = Resources.getSystem().displayMetrics.widthPixels * 0.2f
                // The limit is 20 percent of the system display width, not of the map. A marker at
                // or right of it flips U to -widthOffset, for example -2.
                if (x != null && !(x < leftEdgeLimit)) {
                    anchorU = widthOffset * -1.0f
                }
                if (y != null) {
                    val topInset = crystalMapFragment.topInset
                    // V is kept only while y is above 1.3 times topInset, so with an inset of 100
                    // the threshold is 130. At or below it, V becomes 0.
                    anchorV = if (y < 0.3f * topInset + topInset) anchorV else 0.0f
                }
                // When the anchors are unchanged and the window is already shown, this returns
                // early so the window is not shown again.
                if (anchorU == crystalMapFragment.infoWindowAnchorU && anchorV == crystalMapFragment.infoWindowAnchorV) {
                    val shownMarker = crystalMapFragment.infoWindowMarker
                    if (shownMarker != null && shownMarker.isInfoWindowShown) {
                        return
                    }
                }
                // The anchors are stored so that the next idle event can compare against them.
                crystalMapFragment.infoWindowAnchorU = anchorU
                crystalMapFragment.infoWindowAnchorV = anchorV
                val m = crystalMapFragment.infoWindowMarker
                m?.setInfoWindowAnchor(anchorU, anchorV)
                val m2 = crystalMapFragment.infoWindowMarker
                m2?.showInfoWindow()
            }
        }
    }

    override fun onClick(view: View?) {
        // Kind 5 opens the showcase URL. Every other kind treats target as a status string.
        if (this.kind != 5) {
            val str = this.target as String
            val goldWebviewFragment = this.payload as GoldWebViewFragment
            // The comparison ignores case. Any status other than "success" makes the click do
            // nothing.
            if ("success".equals(str, true)) {
                goldWebviewFragment.trackEvent("red_cancel_membership_dialog_closed")
                goldWebviewFragment.startActivity(Intent(goldWebviewFragment.activity, HomeActivity::class.java).setFlags(268468224))
                val actionListener = goldWebviewFragment.actionListener
                if (actionListener != null) {
                    actionListener.onClose()
                }
            }
        } else {
            val showcase = this.target as Showcase
            val goldWebviewFragment2: Fragment = this.payload as GoldWebViewFragment
            // The showcase opens only with a non-empty URL and a fragment that still has a
            // context.
            if (!TextUtils.isEmpty(showcase.url) && goldWebviewFragment2.context != null) {
                goldWebviewFragment2.startActivity(RedWebView.newIntent(goldWebviewFragment2.context, WebViewIntentModel(showcase.url)))
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem) {
        val paymentOptionsActivity = this.target as PaymentOptionsActivity
        val paymentOption = this.payload as PaymentOption
        // Menu items other than the remove option are ignored.
        if (menuItem.itemId == R.id.action_remove_upi_option) {
            val viewModel = paymentOptionsActivity.viewModel
            val optionId = paymentOption.id.toString()
            val builder = FormBody.Builder()
            FormBodyUtils.addParam(builder, "", optionId)
            val body = builder.build()
            val repository = viewModel.repository
            // Loading is published before the request is made. When paymentMethodsService is null
            // nothing is enqueued, but the tracking event below still fires.
            repository.removeVpaResult.setValue(Resource.loading())
            PaymentKitProvider.paymentMethodsService?.removeVpa(body)?.enqueue(PaymentOptionsCallback(repository))
            PaymentTracker.trackEvent("SDKPaymentOptionsRemoveVPATapped", paymentOption.id.toString(), null, null, null)
        }
    }

    /**
     * The input list and payload must line up by index: a null at index i reports payload[i] as
     * the closed surface. For example, [s0, null, s2] reports payload[1].
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val surfaces = input as List<*>
        val session = this.target as C0
        session.toString()
        M.a("SyncCaptureSessionBase")
        // Only the first null is reported, even when several surfaces are null.
        if (surfaces.contains(null)) {
            val deferrableSurfaces = this.payload as List<*>
            val surface = deferrableSurfaces[surfaces.indexOf(null)] as DeferrableSurface
            return h_2.a_2(DeferrableSurface.SurfaceClosedException("Surface closed", surface))
        }
        // An empty list fails with IllegalArgumentException. Any list with no nulls goes to e_2.e
        // unchanged.
        return if (surfaces.isEmpty()) h_2.a_2(IllegalArgumentException("Unable to open capture session without surfaces")) else e_2.e(surfaces)
    }
}
