/*
 * Runs one of many unrelated deferred actions against a single target object, chosen by an integer
 * kind fixed at construction. The caller builds the runnable with a target and a kind, then hands
 * it to an executor, handler or view post. run casts the target to the type that kind expects and
 * performs that action, so a target whose type does not match its kind fails at the cast only when
 * run executes. The runnable holds no state beyond those two values, and kinds 10, 18 and 20 in
 * turn schedule further runnables with their own kind numbers. Any kind not listed, including
 * negative ones, treats the target as a Closeable and closes it.
 */
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.j0
import androidx.camera.camera2.internal.E
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.camera2.internal.compat.DispatchTask
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.VideoCapture
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ComputableLiveData
import androidx.paging.PagedList
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.amazon.apay.hardened.manager.c_2
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ArgbAnimatorUpdateListener
import com.application.zomato.newRestaurant.view.IntAnimatorUpdateListener
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.pro.common.snippets.assistedBuying.AnimationSequenceListener
import com.application.zomato.pro.common.snippets.assistedBuying.AppearAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.BackgroundColorAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.CollapseAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.ExpandAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.RestoreAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.RestoredSequenceListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.google.android.exoplayer2.Y
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.common.util.concurrent.ClosingFuture
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.paymentskit.ZomatoPaymentsClient
import com.zomato.library.paymentskit.models.PaymentSessionData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils2

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import kotlinx.coroutines.CoroutineDispatcher

import payments.zomato.paymentkit.paymentszomato.utils.PaymentsClient
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsContextUtils
import payments.zomato.paymentkit.wallets.activity.WalletActivity

import timber.log.Timber

class TaskRunnable : Runnable {
    /**
     * Typed only as Any?; every branch except kind 24 casts it to a non-null type, so a null
     * target fails at that cast whatever the kind.
     */
    val target: Any?
    val kind: Int

    /**
     * No check ties kind to the target's type here; a mismatch only surfaces when run executes.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Always sets kind 24 and stores only the ad source; content is accepted but not kept.
     */
    constructor(target: AdsMediaSource, content: Any?) {
        this.kind = 24
        this.target = target
    }

    /**
     * Dispatches on kind with one branch per value from 0 to 28. Kind 24 always throws, and kind
     * 19 throws when no activity can be found; other branches throw only if the code they call
     * does.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Runs the runnable in field b at most once: b is cleared only after it runs, so a
                // later run with b null does nothing, while a throwing runnable leaves b set.
                val runnableHolder = target as f_2
                val onDrawRunnable = runnableHolder.b
                if (onDrawRunnable != null) {
                    onDrawRunnable.run()
                    runnableHolder.b = null
                }
            }
            1 -> (target as j0).a()
            2 -> (target as E.c_2).h.c()
            3 -> {
                // Calls b() on every element of e in iteration order; with an empty e nothing
                // happens.
                for (surface in (target as ProcessingCaptureSession).e) {
                    surface.b()
                }
            }
            4 -> {
                // Error code 0 with a fixed message; this exception is handed to the callback's b
                // instead of any image.
                val cause = ImageCaptureException(0, "Request is canceled", null)
                (target as ImageCapture.OnImageCapturedCallback).b(cause)
            }
            5 -> {
                val imageCapture = target as ImageCapture
                // z is touched only while A is non-null, and even then e() runs only when z itself
                // is non-null; with A null the task does nothing.
                if (imageCapture.A != null) {
                    val deferrableSurface = imageCapture.z
                    deferrableSurface?.e()
                }
            }
            6 -> {
                val videoCapture = target as VideoCapture
                // z is cleared before the check, so it ends up null even when a() returns null and
                // the rest is skipped.
                videoCapture.z = null
                // G and l run only when a() is non-null; G receives c() and the field g as they
                // are at this moment.
                if (videoCapture.a() != null) {
                    videoCapture.G(videoCapture.c(), videoCapture.g)
                    videoCapture.l()
                }
            }
            // Runs the live data's own refresh step on the calling thread; the PagedList type
            // argument is unchecked at runtime, so any ComputableLiveData passes the cast.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val computableLiveData = target as ComputableLiveData<PagedList<*>>
                // The library's refresh step (R8 had inlined it here; its fields are internal to the library).
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                computableLiveData.refreshRunnable.run()
            }
            8 -> {
                val outer = (target as androidx.media3.exoplayer.scheduler.a_2.c_2).`this$0`
                // a() runs only when g is non-null and either of the two lowest bits of f is set:
                // f = 2 gives 2 and 3 = 2, so a() runs; f = 4 gives 0, so it is skipped.
                if (outer.g != null && (outer.f and 3) != 0) {
                    outer.a()
                }
            }
            9 -> (target as androidx.media3.ui.h_2).o()
            10 -> {
                // Each run builds a new executor with zero core threads, at most one thread, zero
                // keep-alive and an unbounded queue, so queued work runs one task at a time on a
                // worker that exits once the queue is empty.
                val backgroundExecutor =
                    ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                // Hands the target, cast to Context, to a DispatchTask of kind 10 on that worker
                // thread rather than the caller's thread.
                backgroundExecutor.execute(DispatchTask((target as Context), 10))
            }
            11 -> {
                val appDatabase = target as androidx.room.d_2
                // Submits the runnable in field l to the executor in field f, so the work happens
                // on that executor rather than on the thread running this task.
                appDatabase.f.execute(appDatabase.l)
            }
            12 -> androidx.work.impl.background.systemalarm.d_2.b(target as androidx.work.impl.background.systemalarm.d_2)
            // The future returned by startWork is dropped, so its result and any failure it
            // carries are not observed here.
            13 -> (target as ConstraintTrackingWorker).startWork()
            // closeQuietly swallows any exception from closing, so a failed close never propagates
            // out of this task.
            14 -> com.airbnb.lottie.utils.Utils.closeQuietly(target as InputStream)
            15 -> {
                val activity = target as APayBrowserActivity
                // tf() is called again below for the request context, so the logged client id and
                // the one sent come from two separate calls.
                Timber.d("Init charge Context ClientID: %s", activity.tf())
                try {
                    // Builds a request context from the activity, its client id and the shared
                    // custom-tabs intent, and passes it with activity.a.d to c on the manager
                    // obtained for this activity.
                    com.amazon.apay.hardened.manager.a_2.a(activity).c(
                        APayRequestContext.create(activity, activity.tf(), AmazonPayManager.customTabsIntent), activity.a.d
                    )
                } catch (e: APayError) {
                    // Only the payment SDK's error type is caught: the failure is recorded, the
                    // error goes to xf as a browsing-experience error with the exception's
                    // message, and the activity finishes. Other exceptions propagate out of run.
                    c_2.a("PaymentFailure", "KUBER_HARDENED_SDK.CHARGE_OPERATION")
                    activity.xf(APayError.ErrorType.BROWSING_EXPERIENCE, "START_BROWSING_ERROR", e.message, e)
                    activity.finish()
                }
            }
            16 -> {
                val mediaShowCaseFragment = target as MediaShowCaseFragment
                // The animator starts only while the fragment is added and its activity is neither
                // finishing nor destroyed; otherwise, or when no animator is set, nothing happens.
                val fragment = if (mediaShowCaseFragment.isAdded) mediaShowCaseFragment else null
                val activity2 = fragment?.activity
                if (activity2 != null && !activity2.isFinishing && !activity2.isDestroyed) {
                    val animator = mediaShowCaseFragment.showcaseAnimator
                    animator?.start()
                }
            }
            17 -> {
                val proPlanPageFragment = target as ProPlanPageV2Fragment
                // The flag is set before any null check, so it becomes true even when no helper,
                // data or views exist and nothing animates.
                proPlanPageFragment.hasTriggeredAssistedBuying = true
                val helper = proPlanPageFragment.assistedBuyingHelper
                if (helper != null) {
                    val data = helper.data
                    // shouldShow != false lets a null value through, so only an explicit false
                    // suppresses the sequence.
                    if (data != null && data.shouldShow != false) {
                        val iconView = helper.iconView
                        val pillView = helper.pillView
                        val iconContainerView = helper.iconContainerView
                        // All three views must be present; if any is null the whole sequence is
                        // skipped before any animator is built.
                        if (iconView != null && pillView != null && iconContainerView != null) {
                            val iconSize = helper.iconSize
                            val iconContainerSize = helper.iconContainerSize

                            // Icon and its container rise into place while the background fades in.
                            val iconTranslation =
                                ObjectAnimator.ofFloat(iconView, "translationY", -iconSize.toFloat())
                            // Integer halving: an iconContainerSize of 41 lifts the container by
                            // 20, not 20.5.
                            val containerTranslation = ObjectAnimator.ofFloat(
                                iconContainerView, "translationY", -(iconContainerSize / 2).toFloat()
                            )
                            val iconFadeIn = ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f)
                            val rootView = helper.rootView
                            // The background drawable's alpha is animated as an int from 0 to 255,
                            // the range Drawable.setAlpha takes.
                            val backgroundFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                                rootView.background, PropertyValuesHolder.ofInt("alpha", 0, 255)
                            )
                            val appearSet = AnimatorSet()
                            appearSet.addListener(AppearAnimationListener(helper))
                            appearSet.playTogether(iconTranslation, containerTranslation, iconFadeIn, backgroundFadeIn)
                            // Duration set on the set applies to each of its four children, so
                            // they all run 500 ms and start and end together.
                            appearSet.setDuration(500L)
                            appearSet.setInterpolator(FastOutSlowInInterpolator())

                            // The pill widens from the icon size to its expanded width, then the texts fade in.
                            val firstExpandAnimator = helper.createFirstExpandAnimator()
                            val secondExpandAnimator = helper.createSecondExpandAnimator()
                            val expandedWidth = helper.expandedWidth
                            // Runs from the icon size to the expanded width, for example 41 to
                            // 300, and the update listener receives each intermediate int.
                            val widthAnimator = ValueAnimator.ofInt(iconSize, expandedWidth)
                            widthAnimator.addUpdateListener(IntAnimatorUpdateListener(helper, 1))
                            val pillFadeIn = ObjectAnimator.ofFloat(pillView, "alpha", 0.0f, 1.0f)
                            val expandBodySet = AnimatorSet()
                            expandBodySet.playTogether(firstExpandAnimator, secondExpandAnimator, widthAnimator, pillFadeIn)
                            // Applies 900 ms to all four children, including both animators made
                            // by the helper, overriding whatever durations they had.
                            expandBodySet.setDuration(900L)
                            val titleFadeIn = ObjectAnimator.ofFloat(helper.titleView, "alpha", 0.0f, 1.0f)
                            val subtitleFadeIn = ObjectAnimator.ofFloat(helper.subtitleView, "alpha", 0.0f, 1.0f)
                            val textFadeInSet = AnimatorSet()
                            textFadeInSet.playTogether(titleFadeIn, subtitleFadeIn)
                            textFadeInSet.setDuration(500L)
                            val expandSet = AnimatorSet()
                            expandSet.addListener(ExpandAnimationListener(helper))
                            expandSet.play(expandBodySet)
                            // after(700L) delays the text fade by 700 ms from the start of
                            // expandSet, so it overlaps the last 200 ms of the 900 ms body and
                            // expandSet lasts 1200 ms in all.
                            expandSet.play(textFadeInSet).after(700L)
                            // The set's interpolator is pushed down to every child, including the
                            // animators inside the nested sets.
                            expandSet.setInterpolator(AccelerateDecelerateInterpolator())

                            // Collapse back to the icon, switching to the collapsed colours.
                            val expandedWidthFloat = expandedWidth.toFloat()
                            val horizontalOffset = helper.horizontalOffset.toFloat()
                            // Centres the icon on the expanded pill plus the offset: with
                            // expandedWidth 300, iconSize 41 and offset 8, iconSize / 2 is integer
                            // 20, giving 150 - 20 + 8 = 138.
                            val iconTargetX = expandedWidthFloat / 2 - iconSize / 2 + horizontalOffset
                            val iconSlide = ObjectAnimator.ofFloat(iconView, "translationX", iconTargetX)
                            val containerSlide = ObjectAnimator.ofFloat(iconContainerView, "translationX", iconTargetX)
                            // Moves the pill by its expanded width less the icon size plus the
                            // offset: 300 - 41 + 8 = 267 with the numbers above.
                            val pillSlide = ObjectAnimator.ofFloat(
                                pillView, "translationX", expandedWidthFloat - iconSize + horizontalOffset
                            )
                            val pillFadeOut = ObjectAnimator.ofFloat(pillView, "alpha", 1.0f, 0.0f)
                            val backgroundFadeOut = ObjectAnimator.ofPropertyValuesHolder(
                                rootView.background, PropertyValuesHolder.ofInt("alpha", 255, 0)
                            )
                            val containerBackgroundFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                                iconContainerView.background, PropertyValuesHolder.ofInt("alpha", 0, 255)
                            )
                            // Each level of the nested data is read with safe calls, so any
                            // missing level passes null to create, with the resource colour
                            // supplied alongside.
                            val expandedBgColor = ZColorData.create(
                                helper.data?.floatingPillWidget?.expandedConfig?.bgColor1,
                                defaultColorRes = R.color.sushi_white
                            ).getColor(rootView.context)
                            val collapsedBgColor = ZColorData.create(
                                helper.data?.floatingPillWidget?.collapsedConfig?.bgColor1,
                                defaultColorRes = R.color.sushi_red_500
                            ).getColor(rootView.context)
                            // ofArgb interpolates each colour channel separately, so intermediate
                            // frames are channel blends rather than an average of the packed ints.
                            val bgColorAnimator = ValueAnimator.ofArgb(expandedBgColor, collapsedBgColor)
                            bgColorAnimator.addListener(BackgroundColorAnimationListener(helper))
                            bgColorAnimator.addUpdateListener(ArgbAnimatorUpdateListener(helper, 1))
                            val expandedIconColor = ZColorData.create(
                                helper.data?.floatingPillWidget?.icon?.color,
                                defaultColorRes = R.color.sushi_red_500
                            ).getColor(rootView.context)
                            val collapsedIconColor = ZColorData.create(
                                helper.data?.floatingPillWidget?.collapsedConfig?.iconColor,
                                defaultColorRes = R.color.sushi_white
                            ).getColor(rootView.context)
                            val iconColorAnimator = ValueAnimator.ofArgb(expandedIconColor, collapsedIconColor)
                            iconColorAnimator.addUpdateListener(androidx.core.view.ColorAnimatorUpdateListener(helper, 1))
                            val collapseSet = AnimatorSet()
                            collapseSet.addListener(CollapseAnimationListener(helper))
                            collapseSet.playTogether(
                                iconSlide, bgColorAnimator, iconColorAnimator, containerSlide,
                                containerBackgroundFadeIn, pillSlide, pillFadeOut, backgroundFadeOut
                            )
                            // All eight collapse animators get 400 ms, so the slides, fades and
                            // colour changes finish together.
                            collapseSet.setDuration(400L)
                            collapseSet.setInterpolator(AccelerateDecelerateInterpolator())

                            val appearAndExpandSet = AnimatorSet()
                            // Appear (500 ms) then expand (1200 ms), so this set lasts about 1700
                            // ms.
                            appearAndExpandSet.playSequentially(appearSet, expandSet)
                            val fullSequenceSet = AnimatorSet()
                            // The collapse waits for the appear-and-expand set and then for the
                            // hold below. A null animationHoldTime holds for 3000 ms.
                            val holdAnimator = ValueAnimator.ofInt(0, 1)
                            // The hold animator only measures time; no listener reads its 0 to 1
                            // values.
                            holdAnimator.duration = helper.data?.animationHoldTime ?: 3000L
                            fullSequenceSet.play(holdAnimator).after(appearAndExpandSet)
                            val collapseBuilder = fullSequenceSet.play(collapseSet).after(appearAndExpandSet)
                            // Collapse starts only after both the appear-and-expand set and the
                            // hold have ended; with a 3000 ms hold it starts at about 4700 ms and
                            // ends at about 5100 ms.
                            collapseBuilder.after(holdAnimator)

                            // Only a stored checksum equal to the data's checksum selects the
                            // restored path below; any mismatch plays the full appear-and-expand
                            // sequence. This task only reads the stored value.
                            val savedChecksum =
                                BasePreferencesManager.getString("zpro_assisted_buying_checksum", "")
                            if (savedChecksum == helper.data?.checksum) {
                                // Already seen: jump straight to the expanded state and fade it in.
                                val layoutParams = pillView.layoutParams
                                // The pill is set straight to its expanded width through its
                                // layout params instead of animating the width.
                                layoutParams.width = expandedWidth
                                pillView.layoutParams = layoutParams
                                val iconOffset =
                                    ObjectAnimator.ofFloat(iconView, "translationY", -iconSize.toFloat())
                                val containerOffset = ObjectAnimator.ofFloat(
                                    iconContainerView, "translationY", -(iconContainerSize / 2).toFloat()
                                )
                                val restoredFirstExpandAnimator = helper.createFirstExpandAnimator()
                                val restoredSecondExpandAnimator = helper.createSecondExpandAnimator()
                                val jumpToExpandedSet = AnimatorSet()
                                jumpToExpandedSet.playTogether(
                                    iconOffset, restoredFirstExpandAnimator, restoredSecondExpandAnimator, containerOffset
                                )
                                // Zero duration makes the offsets and the helper's expand
                                // animators jump to their end values at once.
                                jumpToExpandedSet.setDuration(0L)
                                val rootFadeIn = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1.0f)
                                val rootBackgroundFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                                    rootView.background, PropertyValuesHolder.ofInt("alpha", 0, 255)
                                )
                                val restoreSet = AnimatorSet()
                                restoreSet.addListener(RestoreAnimationListener(helper))
                                restoreSet.playTogether(rootFadeIn, rootBackgroundFadeIn)
                                restoreSet.setDuration(900L)
                                restoreSet.setInterpolator(AccelerateDecelerateInterpolator())
                                val restoredSequenceSet = AnimatorSet()
                                // The fade-in waits for the zero-length jump, so the pill is
                                // already in place when it becomes visible.
                                restoredSequenceSet.play(restoreSet).after(jumpToExpandedSet)
                                if (helper.data?.shouldCollapse == true) {
                                    // Both conditions apply: collapse waits for restoreSet to end
                                    // and for a delay of restore time plus hold, measured from the
                                    // set's start; with 900 ms and a 3000 ms hold it starts at
                                    // 3900 ms.
                                    val restoredCollapseBuilder = restoredSequenceSet.play(collapseSet).after(restoreSet)
                                    val restoreDuration = restoreSet.duration
                                    restoredCollapseBuilder.after(
                                        restoreDuration + (helper.data?.animationHoldTime ?: 3000L)
                                    )
                                }
                                // Stored on the helper before the listener is added and the set
                                // starts, replacing any set it held.
                                helper.animatorSet = restoredSequenceSet
                                restoredSequenceSet.addListener(RestoredSequenceListener(helper))
                                restoredSequenceSet.start()
                            } else {
                                // Unless shouldCollapse is exactly true, only the
                                // appear-and-expand part plays and the pill stays expanded.
                                helper.animatorSet = if (helper.data?.shouldCollapse == true) {
                                    fullSequenceSet
                                } else {
                                    appearAndExpandSet
                                }
                                val animatorSet = helper.animatorSet
                                if (animatorSet != null) {
                                    animatorSet.addListener(AnimationSequenceListener(helper))
                                    animatorSet.start()
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                val qrCaptureActivity = target as QrCaptureActivity
                val zTextInputField = ListUtils2.getOrNull(0, qrCaptureActivity.inputFields) as ZTextInputField?
                if (zTextInputField != null) {
                    // Focuses the first input field, then after 150 ms runs a DispatchTask of kind
                    // 20 on the activity; when the lookup yields no field nothing happens.
                    zTextInputField.requestFocus()
                    zTextInputField.postDelayed(DispatchTask(qrCaptureActivity, 20), 150L)
                }
            }
            19 -> {
                val deepLinkRouter = target as DeepLinkRouter
                val userId = "" + ZUtil.getUserId()
                val paymentSessionData = PaymentSessionData("DELIVERY", userId)
                val paymentsClient: PaymentsClient = ZomatoPaymentsClient(deepLinkRouter, paymentSessionData, false)
                // The city id extra is -1 when no location is selected.
                val cityId: Int = if (LocationKitUtils.getSelectedLocation() != null) {
                    LocationKitUtils.getSelectedLocation()!!.id
                } else {
                    -1
                }
                // initialize runs before the activity lookup, so it has already happened when a
                // missing activity ends the task with a RuntimeException.
                paymentsClient.initialize()
                val activity = PaymentsContextUtils.getActivity(deepLinkRouter)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("city_id", cityId)
                // The router starts the wallet screen, marks hasNavigated, then finishes itself,
                // in that order.
                deepLinkRouter.startActivity(intent)
                deepLinkRouter.hasNavigated = true
                deepLinkRouter.finish()
            }
            20 -> {
                val subscriptionFragment = target as SubscriptionFragment
                val fragment = if (subscriptionFragment.isAdded) subscriptionFragment else null
                val activity = fragment?.activity
                // The posted runnable goes to the root view only while the fragment is added and
                // its activity is alive; with no root view nothing is posted.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val rootView = subscriptionFragment.rootView
                    rootView?.post(androidx.appcompat.app.i_2(subscriptionFragment, 22))
                }
            }
            21 -> {
                val observer = target as HomePipLifecycleObserver
                // Both players are released before their references and the lifecycle are cleared;
                // the event is logged on every run, even when both were already null.
                observer.playingVideoVM?.release()
                observer.bufferingVideoVM?.release()
                observer.playingVideoVM = null
                observer.bufferingVideoVM = null
                observer.lifecycle = null
                val metric = CustomEventMetrics.builder()
                metric.eventName = "pip_buffer_not_completed"
                Jumbo.logEvent(metric.build())
            }
            22 -> {
                val tree = target as com.facebook.appevents.suggestedevents.e_2
                // All work is skipped when the crash-shield check on this class returns true.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.e_2::class.java)) {
                    // Exceptions inside the scan are swallowed by the inner catch; any other
                    // Throwable reaches the outer catch and is handed to the crash-shield reporter
                    // with this class.
                    try {
                        try {
                            // The root view and the activity each come from tree.a.get(); the scan
                            // runs only when both are non-null.
                            val rootView = com.facebook.appevents.internal.AppEventUtility.getRootView(tree.a.get())
                            val activity = tree.a.get()
                            if (rootView != null && activity != null) {
                                // Views flagged as sensitive user data are skipped before their
                                // path is computed.
                                for (view in com.facebook.appevents.suggestedevents.c_2.a(rootView)) {
                                    if (com.facebook.appevents.codeless.internal.SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    val path = com.facebook.appevents.suggestedevents.c_2.d(view)
                                    // Only paths of 1 to 300 characters are passed on with the
                                    // view, the root view and the activity's local class name;
                                    // empty or longer paths are dropped.
                                    if (path.length > 0 && path.length <= 300) {
                                        com.facebook.appevents.suggestedevents.f_2.a_2.b(
                                            view, rootView, activity.localClassName
                                        )
                                    }
                                }
                            }
                        } catch (t: Exception) {
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.suggestedevents.e_2::class.java, e)
                    }
                }
            }
            23 -> (target as Y).d()
            // The body of this task always fails with a NullPointerException.
            24 -> throw NullPointerException()
            25 -> com.google.android.exoplayer2.source.rtsp.j_2.n(target as com.google.android.exoplayer2.source.rtsp.j_2)
            26 -> (target as com.google.android.exoplayer2.ui.h_2).r()
            27 -> {
                val videoDecoderOutputBufferRenderer = target as com.google.android.exoplayer2.video.spherical.g_2
                // Each element of a gets f() only when the surface h exists; then g and h are
                // released and both fields cleared, so a second run finds nothing to release.
                val surface = videoDecoderOutputBufferRenderer.h
                if (surface != null) {
                    for (renderer in videoDecoderOutputBufferRenderer.a) {
                        renderer.f()
                    }
                }

                val surfaceTexture = videoDecoderOutputBufferRenderer.g
                surfaceTexture?.release()
                surface?.release()
                videoDecoderOutputBufferRenderer.g = null
                videoDecoderOutputBufferRenderer.h = null
            }
            28 -> {
                val viewRenderable = target as ViewRenderable
                AndroidPreconditions.a()
                val viewAttachment = viewRenderable.k
                if (viewAttachment != null) {
                    // Removes r from the collection reached through k and clears k, so running
                    // this task again does nothing.
                    viewAttachment.a.f.remove(viewRenderable.r)
                    viewRenderable.k = null
                }
            }
            else -> {
                // Every kind not matched above lands here; the target must be a Closeable or the
                // cast fails.
                val closeable = target as Closeable
                // IOException and RuntimeException from close are logged at WARNING under the
                // ClosingFuture logger name and swallowed; Errors still propagate.
                try {
                    closeable.close()
                } catch (e: IOException) {
                    java.util.logging.Logger.getLogger(ClosingFuture::class.java.name).log(Level.WARNING, "thrown by close()", e)
                } catch (e: RuntimeException) {
                    java.util.logging.Logger.getLogger(ClosingFuture::class.java.name).log(Level.WARNING, "thrown by close()", e)
                }
            }
        }
    }
}
