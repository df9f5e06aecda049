/*
 * Runs one of thirty branches on an untyped target, picked by kind in run(). Most branches cast
 * the target and make one call on it, such as shutting down an executor, cancelling a future,
 * releasing a surface, invalidating or relaying out a view, or changing screen state. A few guard
 * shared state. Kind 1 hands off a pending value under a lock, kind 8 submits a computation only
 * when it can flip a flag from false to true, and the fallback releases a DRM session wrapper at
 * most once. Kind 11 uses closeIfIdle to run a close callback and close the handle in i under a
 * lock, but only when idle.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.os.SystemClock
import android.view.Surface
import androidx.camera.core.C
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.m
import androidx.camera.view.t
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ComputableLiveData
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.domain.QrScannerDomain
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.utils.LanguageChangeActivity
import com.appsflyer.internal.AFe1vSDK
import com.appsflyer.internal.AFj1vSDK
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.facebook.internal.g_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.utils.applyBottomMargin
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.findActivity
import kotlinx.coroutines.i0
import androidx.media3.exoplayer.analytics.u
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.system.exitProcess

// Runs one of several small tasks on the target, chosen by kind.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    @Override
    public override fun run() {
        // target must have the type its kind casts to; any kind above 28 is treated as a DRM
        // session wrapper.
        when (kind) {
            0 -> e_2.a((target as D.a_2).b)
            1 -> {
                val holder = target as C
                // Under lock o, q is cleared and a pending p, if any, is taken and cleared before
                // f receives it, so one value in p is passed on only once.
                synchronized(holder.o) {
                    holder.q = null
                    val pending = holder.p
                    if (pending != null) {
                        holder.p = null
                        holder.f(pending)
                    }
                }
            }

            2 -> {
                val service = target as ExecutorService
                service.shutdown()
            }

            3 -> {
                // Completes the completer held in the reference with a null result.
                val completerRef = target as AtomicReference<*>
                (completerRef.get() as CallbackToFutureAdapter.a_2<Any?>).a(null)
            }

            4 -> {
                val surfaceRequest = target as SurfaceRequest
                surfaceRequest.e.cancel(true)
            }

            5 -> {
                val surface = target as Surface
                surface.release()
            }

            6 -> {
                val future = target as ListenableFuture<*>
                // Passing true allows a computation already running to be interrupted.
                future.cancel(true)
            }

            7 -> {
                val lifecycleViewfinderView = target as t
                val surfaceProvider = lifecycleViewfinderView.g
                // g is cleared after a() runs, so running this kind again does nothing.
                if (surfaceProvider != null) {
                    (surfaceProvider as m).a()
                    lifecycleViewfinderView.g = null
                }
            }

            8 -> {
                val computableLiveData = target as ComputableLiveData<*>
                val hasActiveObservers: Boolean =
                    computableLiveData.b.hasActiveObservers()
                // Observer activity is read before the flag; since compareAndSet is evaluated
                // first, c flips to true even when no observer is active, and e is submitted to a
                // only when both hold.
                if ((computableLiveData.c.compareAndSet(
                        false,
                        true
                    )) && hasActiveObservers
                ) {
                    computableLiveData.a.execute(computableLiveData.e)
                }
            }

            9 -> {
                val collector = target as u
                val eventTime = collector.n()
                collector.s(eventTime, 1028, androidx.camera.camera2.internal.D(eventTime))
                collector.f.d()
            }

            10 -> {
                val executor = androidx.arch.core.executor.b_2(1)
                val callback = androidx.profileinstaller.e_2.a
                androidx.profileinstaller.e_2.b(target as Context, executor, callback, false)
            }

            11 -> closeIfIdle()
            12 -> {
                val dispatcher = target as androidx.work.impl.background.systemalarm.d_2
                androidx.work.impl.background.systemalarm.d_2.c(dispatcher)
            }

            13 -> {
                val job = target as i0
                job.b(null)
            }

            14 -> {
                val lottieDrawable = target as LottieDrawable
                val cb = lottieDrawable.getCallback()
                // Nothing happens when the drawable has no callback attached.
                cb?.invalidateDrawable(lottieDrawable)
            }

            15 -> {
                val coordinatorLayout = target as CoordinatorLayout
                // Relayout is requested on the parent, not on the layout itself.
                coordinatorLayout.getParent().requestLayout()
            }

            16 -> {
                val activity = target as ResMenuCartActivity
                // startFlipping begins automatic flipping and showNext advances one view at once,
                // each skipped when the binding, search bar or flipper is null; the null token
                // then removes every pending callback and message on handler2.
                activity.binding?.searchBar?.viewFlipper?.startFlipping()
                activity.binding?.searchBar?.viewFlipper?.showNext()
                activity.handler2.removeCallbacksAndMessages(null)
            }

            17 -> {
                val activity = target as NpsReviewActivity
                // 0 is View.VISIBLE, so the loader is shown.
                activity.binding.loader.visibility = 0
            }

            18 -> {
                // Runs only while the fragment is added and its activity is neither finishing nor
                // destroyed.
                val fragment = target as ProPlanPageV2Fragment
                (if (fragment.isAdded) fragment else null)?.let {
                    val activity = it.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }
                    if (activity != null) {
                        // The offset is size24 minus the footer's height, falling back to size_60
                        // when there is no footer view. Example: size24 at 72 px and a 180 px
                        // footer give -108, passed as the last argument of applyBottomMargin.
                        val footerOffset =
                            it.resources.getDimensionPixelOffset(R.dimen.size24) - (fragment.footerView?.height
                                ?: it.resources.getDimensionPixelOffset(R.dimen.size_60))
                        fragment.headerView?.applyBottomMargin(null, null, null, footerOffset)
                    }
                }
            }

            19 -> {
                val provider = target as QrScannerDomain
                // Only clears isProcessing; the return ends run() at once.
                provider.isProcessing = false
                return
            }

            20 -> {
                val activity = target as QrCaptureActivity
                KeyboardHelper.hideKeyboard(activity)
            }

            21 -> {
                // Relaunch the app and end the current process.
                val activity = target as DeepLinkRouter
                // The launch intent is built before finishAffinity closes this task's activities,
                // and startActivity is issued before exitProcess(0) ends the process with all its
                // threads.
                val intent2 = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                activity.finishAffinity()
                activity.startActivity(intent2)
                exitProcess(0)
            }

            22 -> {
                val fragment = target as MoneyTabsFragmentV2
                fragment.imageView?.applyCornerRadius(fragment.cornerRadius)
            }

            23 -> {
                val activity = target as LanguageChangeActivity
                // findActivity resolves the activity to finish; nothing happens if it returns
                // null.
                activity.findActivity()?.finish()
            }

            24 -> {
                val sdkTask = target as AFe1vSDK
                sdkTask.values()
            }

            25 -> {
                val sdkComponent = target as AFj1vSDK
                AFj1vSDK.a(sdkComponent)
            }

            26 -> {
                val stickyFooterOverlay = target as StickyFooterOverlay
                StickyFooterOverlay.c(stickyFooterOverlay)
            }

            27 -> {
                val facebookTask = target as g_2
                g_2.g(facebookTask)
            }

            28 -> {
                val fragment = target as DeviceAuthDialog
                fragment.Oj()
            }

            else -> {
                val wrapper = target as DefaultDrmSessionManager.d_2
                // c marks a wrapper already handled, so returning early keeps the session from
                // being released and the wrapper removed a second time.
                if (wrapper.c) {
                    return
                }
                val session: DrmSession? = wrapper.b
                if (session != null) {
                    session.f(wrapper.a)
                }
                wrapper.outer.n.remove(wrapper)
                // c is set last, after the session call and the removal from outer.n.
                wrapper.c = true
            }

        }

    }

    /**
     * Closes only when the last use is old enough and g is zero; both checks, the callback and the
     * close all run under lock d.
     */
    private fun closeIfIdle() {
        val room = target as androidx.room.d_2
        synchronized(room.d) {
            // Example: h = 1000, e = 500 and a clock reading of 1300 give 300 < 500, so it returns
            // without closing.
            if (SystemClock.uptimeMillis() - room.h < room.e) {
                return
            }
            // A nonzero g also defers closing, however long ago the last use was.
            if (room.g != 0) {
                return
            }
            val runnable = room.c
            if (runnable != null) {
                // c runs before i is closed; a missing c throws IllegalStateException and leaves i
                // as it was.
                runnable.run()
            } else {
                throw IllegalStateException(
                    ("onAutoCloseCallback is null but it should have been set before use. " +
                            "Please file a bug against Room at: " +
                            "https://issuetracker.google.com/issues/new?component=413107&template=1096568").toString()
                )
            }

            val db = room.i
            if (db != null && db.isOpen) {
                db.close()
            }

            // i is cleared whether or not it was open at this point.
            room.i = null
        }
    }
}
