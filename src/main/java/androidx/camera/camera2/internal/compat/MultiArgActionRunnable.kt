/*
 * Runs a deferred action chosen by an integer code, and casts the four captured slots to whatever
 * that action expects. The actions are: forward a camera capture failure, draw a view into a
 * bitmap and maybe share it, route a rewards deep link to a scratch-card or FAQ screen, schedule a
 * bounce-back scroll, show popup confetti, or tear down a search bar's Lottie animation. Each code
 * gives the slots different meanings, so callers must fill them in the order the matching branch
 * casts them. A mismatch only shows up as a ClassCastException when run() executes. Any code
 * outside 0 to 4 falls into the search-bar branch.
 */
package androidx.camera.camera2.internal.compat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.bounceback.BounceBackScrollTask
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [actionType], on the captured arguments.
 */
class MultiArgActionRunnable(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val actionType: Int
) : Runnable {

    /**
     * Copies the fields into locals, then branches on actionType. Every branch casts with `as`, so
     * a wrong type, or a null cast to a non-null type, throws at run time rather than at
     * construction.
     */
    override fun run() {
        val firstArg = this.firstArg
        val thirdArg = this.thirdArg
        val secondArg = this.secondArg
        val receiverValue = this.receiver
        when (actionType) {
            0 -> {
                // Code 0 passes the session, request and failure, in that order, to
                // onCaptureFailed on the receiver's a member.
                val wrapper = receiverValue as f_2.b_2
                wrapper.a.onCaptureFailed(
                    firstArg as CameraCaptureSession,
                    secondArg as CaptureRequest,
                    thirdArg as CaptureFailure
                )
            }
            1 -> {
                val view = receiverValue as View
                val data = thirdArg as ScreenshotActionData
                // Bitmap.createBitmap rejects a zero width or height, so such a view is never
                // drawn. Failure is reported instead, through the callback if one was passed,
                // otherwise by resolving the data's failure action item against the context.
                if (view.height == 0 || view.width == 0) {
                    val callback = secondArg as ActionCallback?
                    if (callback == null) {
                        val failureActionItemData = data.getFailureActionItemData()
                        if (failureActionItemData != null) {
                            resolveActionItem(firstArg as Context, failureActionItemData, null, null)
                        }
                    } else {
                        callback.notifyFailure()

                    }
                } else {
                    // ARGB_8888 takes four bytes per pixel, so a 1080x1920 view needs 1080*1920*4
                    // = 8,294,400 bytes.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    val context = firstArg as Context
                    // Only a FragmentActivity context is treated as an activity; any other Context
                    // leaves activity null and skips the detach step below.
                    var activity: Activity? = if (context is FragmentActivity) context else null
                    var valid = true
                    if (activity != null) {
                        // The view is taken out of its ViewGroup parent only when the activity is
                        // neither finishing nor destroyed. A non-ViewGroup parent is left alone.
                        if (!(activity.isFinishing() or activity.isDestroyed())) {
                            valid = true
                        } else {
                            valid = false
                        }
                        activity = if (valid) {
                            activity
                        } else {
                            null
                        }
                        if (activity != null) {
                            val parent = view.getParent()
                            (if (parent is ViewGroup) parent else null)?.removeView(view)
                        }
                    }
                    // Success is reported with a null payload as soon as drawing is done, before
                    // any sharing takes place.
                    val secondaryCallback = secondArg as ActionCallback?
                    secondaryCallback?.onSuccess(null)
                    // Sharing passes a File for the images subdirectory of the app's files dir,
                    // and a null message is replaced by an empty string.
                    if (data.getShouldShare()) {
                        val file = File(
                            context.getFilesDir().toString() + File.separator + "images"
                        )
                        var message = data.getMessage()
                        if (message == null) {
                            message = ""
                        }
                        ZUtil.shareBitmap(context, bitmap, null, file, message, null, data.getTrackingDataList(), null)
                    }
                }
            }
            // Code 2 picks the rewards screen from the artifact string in secondArg. parameters is
            // the URI's query map, or null when that map is empty, and only the restaurant_rewards
            // branch forwards it.
            2 -> {
                var intent: Intent
                val router = receiverValue as DeepLinkRouter
                val deepLinkUri = firstArg as Uri
                val parameters = ZUtil.getQueryParamsMap(deepLinkUri).takeIf { it.isNotEmpty() }
                val artifact = secondArg as String?
                if (artifact != null && artifact == "loyalty") {
                    val loyaltyRequestId = thirdArg as String?
                    if (loyaltyRequestId != null) {
                        if (AtomicViewUtils.isNumeric(loyaltyRequestId)) {
                            val requestId = loyaltyRequestId.toInt()
                            val detailedActivity =
                                DetailedScratchCardActivity.Companion
                                    .newIntent(router, DetailedScratchCardActivity.InitModel(requestId, "DeepLinkRouter", null), "Foodly")
                            router.launchIntent(null, detailedActivity)
                            return
                        }
                    }
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.LOYALTY_REWARDS, null)
                } else if (artifact != null && artifact == "zpl") {
                    // zpl copies every query parameter into its own map. If reading one parameter
                    // throws, the error is logged and the loop goes on with the rest.
                    val queryParams = deepLinkUri.getQueryParameterNames()
                    val paramsMap = HashMap<String, String?>()
                    if (queryParams != null && queryParams.size > 0) {
                        for (i in queryParams) {
                            try {
                                paramsMap.put(i, deepLinkUri.getQueryParameter(i))
                            } catch (e: Exception) {
                                AppLogger.logException(e)
                            }
                        }
                    }
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.ZPL_REWARDS, paramsMap)
                } else if (artifact != null && artifact == "zpay") {
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.ZPAY_REWARDS, null)
                } else if (artifact != null && artifact == "restaurant_rewards") {
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS, parameters)
                } else if (artifact != null && artifact == "nu_referral") {
                    // nu_referral opens the NU FAQ page when the first path segment equals faqs,
                    // ignoring case (so /FAQS/x matches), and the NU rewards page otherwise.
                    // Either intent then carries use_case and source extras, which stay null when
                    // the URI lacks them.
                    intent =
                        if ((deepLinkUri.getPathSegments() != null) && (deepLinkUri.getPathSegments().size > 0) && (
                                deepLinkUri.getPathSegments().get(0) as String).equals("faqs", ignoreCase = true)) {
                            GoldFAQActivity.newIntent(
                                router,
                                GoldFaqInitModel(null, null, null, null, FaqPageType.TYPE_NU)
                            )
                        } else {
                            ReferralScratchCardActivity.Companion
                                .newIntent(router, ReferralScratchCardActivity.PageType.NU_REWARDS, null)
                        }
                    val useCase = deepLinkUri.getQueryParameter("use_case")
                    val source = deepLinkUri.getQueryParameter("source")
                    intent.putExtra("use_case", useCase)
                    intent.putExtra("source", source)
                } else if (artifact != null && artifact == "trivia") {
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.TRIVIA, null)
                } else {
                    // Any other artifact, null included, opens the generic rewards page.
                    intent = ReferralScratchCardActivity.Companion
                        .newIntent(router, ReferralScratchCardActivity.PageType.GENERIC_REWARDS, null)
                }
                // Every artifact lands here except a numeric loyalty id, which launched its own
                // intent and returned.
                router.launchIntent(null, intent)
            }
            // Code 3 posts a scroll task to the bounce-back manager's handler only while its
            // lifecycle is at least RESUMED. With no lifecycle, a lower state or no handler,
            // nothing is scheduled.
            3 -> {
                val viewHolder = receiverValue as RecyclerView.ViewHolder
                val actionData = firstArg as ScrollToItemActionData
                val bounceBackManager = secondArg as BounceBackManagerImpl
                val itemHeight = viewHolder.itemView.height.toFloat()
                val visibleViewPercent = actionData.visibleViewPercentagePostScroll
                val drawableResource = ResourceUtils.getDimension(R.dimen.size_40)
                // The offset is item height times the visible fraction, minus the size_40
                // dimension. For example, a 300px item at 0.5 with that dimension resolving to 40
                // gives 300*0.5-40 = 110. A null percentage gives just the negative dimension.
                val adjustedScrollOffset = itemHeight * (
                    if (visibleViewPercent != null) visibleViewPercent else 0.0f
                ).toFloat() - drawableResource
                val lifecycle = bounceBackManager.lifecycle
                if (lifecycle != null) {
                    val current = lifecycle.currentState
                    if ((current != null) && current.isAtLeast(Lifecycle.State.RESUMED)) {
                        val handler = bounceBackManager.handler
                        if (handler != null) {
                            val task = BounceBackScrollTask(
                                bounceBackManager,
                                thirdArg as Int?,
                                adjustedScrollOffset
                            )
                            var delayMillis: Long = 0L
                            val rawDelay = actionData.delay
                            if (rawDelay != null) {
                                // The delay is multiplied by 1000 to get milliseconds, so 1.5
                                // becomes 1500. A null delay posts with a delay of 0.
                                delayMillis = (rawDelay * 1000).toLong()
                            }
                            handler.postDelayed(task, delayMillis)
                        }
                    }
                }
            }
            // Code 4 shows confetti over a popup. The shared ref caches the confetti view, which
            // is looked up from the dialog view only while the ref is empty, so later runs reuse
            // it.
            4 -> {
                val animationRef = receiverValue as Ref.ObjectRef<View>
                val dialogView = firstArg as View
                val popupData = secondArg as CustomAlertPopupData
                if (animationRef.element == null) {
                    animationRef.element = dialogView.findViewById(R.id.success_confetti)
                }
                ((animationRef.element as ZLottieAnimationView?))?.setVisibility(View.VISIBLE)
                val overlayAnimation = popupData.getOverlayConfettiAnimation()
                val confettiUrl = if (overlayAnimation != null) overlayAnimation.url else null
                // With a non-empty URL, the animation loads from it, and earlier listeners are
                // removed so they do not pile up across runs. A listener tied to the popup
                // callback is then added and playback starts. Without a URL, the view just made
                // visible is hidden again.
                if (confettiUrl != null && confettiUrl.length > 0) {
                    (animationRef.element as ZLottieAnimationView?)?.setAnimationFromUrl(
                        popupData.getOverlayConfettiAnimation()?.url
                    )
                    (animationRef.element as ZLottieAnimationView?)?.removeAllAnimatorListeners()
                    (animationRef.element as ZLottieAnimationView?)?.addAnimatorListener(
                        BaseAlertPopupUtils.ConfettiAnimationListener(
                            animationRef,
                            thirdArg as BaseAlertPopupUtils.AlertPopupCallback
                        )
                    )
                    (animationRef.element as ZLottieAnimationView?)?.playAnimation()
                } else {
                    (animationRef.element as ZLottieAnimationView?)?.setVisibility(View.GONE)
                }
            }
            else -> {
                // The default branch handles any code not in 0..4. Pending handler messages are
                // cleared first so a queued step cannot show the animation again. Then the Lottie
                // view and its container and background are hidden, and playback is cancelled.
                // Next, the failure listener held in the ref is detached from the task. The
                // callback runs last.
                val searchBar = receiverValue as VSearchBar
                val lottieFailureListener = secondArg as Ref.ObjectRef<Any?>
                val callback = thirdArg as Function0<Unit>
                searchBar.animationHandler.removeCallbacksAndMessages(null)
                val animationView = searchBar.lottieView
                animationView.setVisibility(View.GONE)
                searchBar.animationContainer.setVisibility(View.GONE)
                searchBar.animationBackground.setVisibility(View.GONE)
                animationView.cancelAnimation()
                (firstArg as LottieTask<*>).removeFailureListener(lottieFailureListener.element as LottieListener<Throwable>?)

                callback.invoke()
            }
        }
    }
}
