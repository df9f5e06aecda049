/*
 * Runs one deferred action picked by an integer kind, on three untyped values stored at
 * construction. The constructor only stores the values; run casts them to whatever the chosen
 * branch needs, so each call site must pair a kind with matching argument types. The branches
 * forward camera, LiveData, DRM and Retrofit callbacks, update lists and tooltips behind lifecycle
 * checks, send an event built from a map and check certificate pins. Any kind outside 0 to 14
 * falls through to the last branch, which delivers a Retrofit result or a cancellation failure.
 */
package androidx.camera.camera2.internal.compat

import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ReferralGameSnippet
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipV2Config
import com.zomato.cartkit.databinding.GenericCartBinding
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.interceptors.CertificatePinningInterceptor
import com.zomato.commons.network.retrofit.ExecutorCallbackWrapper
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.StatePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runnable that performs one of several deferred tasks, selected by [kind], on the captured objects [target], [firstArg] and [secondArg].
 */
class DeferredTaskRunnable(
    target: Any?,
    kind: Int,
    firstArg: Any?,
    secondArg: Any?,
) : Runnable {
    /**
     * Picks the branch in run: 0 to 14 each have their own branch, and every other value runs the
     * final else branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Main receiver of the action; its expected type depends on kind, for example a
     * LiveDataObservable for kind 1 or a Map of event properties for kind 8.
     */
    @JvmField
    val target: Any? = target

    /**
     * First argument of the action, such as the previous observer for kind 1 or the CountDownLatch
     * for kind 11; some branches accept null here.
     */
    @JvmField
    val firstArg: Any? = firstArg

    /**
     * Second argument of the action, such as the Response for kind 12 or the completion callback
     * for kind 5.
     */
    @JvmField
    val secondArg: Any? = secondArg

    /**
     * Each branch casts target, firstArg and secondArg to the types it expects, so a wrong kind for the arguments
     * fails with ClassCastException when run, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        val target = this.target
        when (kind) {
            // Passes the session and the surface unchanged to onSurfacePrepared on the object held
            // in the target's a field.
            0 -> (target as f_2.c_2).a.onSurfacePrepared(
                firstArg as CameraCaptureSession,
                secondArg as Surface,
            )
            1 -> {
                // Moves the LiveData to a new observer: the old one, if any, is removed before the
                // new one is added, so both are never registered together. A null firstArg means
                // there is nothing to remove, as on the first registration. observeForever is a
                // LiveData call that must run on the main thread.
                val liveData: LiveData<*> = (target as LiveDataObservable<*>).a
                val previousObserver = firstArg as LiveDataObservable.a<*>?
                if (previousObserver != null) {
                    liveData.removeObserver(previousObserver)
                }
                liveData.observeForever(secondArg as LiveDataObservable.a<*>)
            }
            2 -> {
                // Acts as a timeout check: if the future has finished by the time this runs,
                // nothing happens; otherwise the completer held in the AtomicReference fails with
                // a TimeoutException. The 1000 in the message is fixed text and is not read from
                // any delay here.
                if (!(firstArg as com.google.common.util.concurrent.ListenableFuture<*>).isDone) {
                    ((secondArg as AtomicReference<*>).get() as CallbackToFutureAdapter.Completer<*>)
                        .setException(TimeoutException("The surface isn't updated within: 1000"))
                }
            }
            3 -> {
                // The window index and media period id come from the dispatcher itself, and the
                // listener and the exception come from the arguments.
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (firstArg as DrmSessionEventListener).onDrmSessionManagerError(windowIndex, mediaPeriodId, secondArg as Exception)
            }
            4 -> {
                val cartActivity = target as ResMenuCartActivity
                val nudgeInfoData = firstArg as NudgeInfoData
                val anchorView = secondArg as View
                // The tooltip is shown only while the activity is neither finishing nor destroyed
                // and canShowNudgeTooltip allows it. `and` evaluates both sides but gives the same
                // result as &&.
                val notFinishing = !cartActivity.isFinishing
                val activity = if (!cartActivity.isDestroyed and notFinishing) cartActivity else null
                if (activity != null && cartActivity.canShowNudgeTooltip()) {
                    // The tooltip helper is lazy, so the first nudge that passes the checks
                    // creates it.
                    val tooltipHelper = cartActivity.nitroTooltipHelperLazy.value
                    val titleData = ZTextData.Companion.create(11, nudgeInfoData.titleData)
                    val primaryButtonData = nudgeInfoData.primaryButtonData
                    val secondaryButtonData = nudgeInfoData.secondaryButtonData
                    // Both button callbacks capture the activity and this nudge's data, so each
                    // button reacts to the nudge that was shown.
                    val primaryCallback = ResMenuCartActivity.NudgePrimaryButtonCallback(cartActivity, nudgeInfoData)
                    val secondaryCallback = ResMenuCartActivity.NudgeSecondaryButtonCallback(cartActivity, nudgeInfoData)
                    val spacing = ResourceUtils.getDimension(R.dimen.dimen_12)
                    // The stored offset is negated, so a nudgeTooltipOffset of 24 gives an xOffset
                    // of -24f.
                    val offset = -cartActivity.nudgeTooltipOffset.toFloat()
                    tooltipHelper.showNitroTooltipWithActions(
                        activity,
                        NitroTooltipV2Config(
                            anchorView,
                            titleData,
                            primaryButtonData,
                            secondaryButtonData,
                            primaryCallback,
                            secondaryCallback,
                            showOverlay = true,
                            xOffset = offset,
                            overlayAlpha = 0.8F,
                            yOffset = spacing,
                            dismissOnOutsideClick = true,
                            gravity = 80,
                            animationStyle = R.style.NitroTooltipAnimStyle,
                        ),
                    )
                }
            }
            5 -> {
                // If the fragment has no location snippet, nothing plays and the completion
                // callback is never called. A null profile action gives a null image, which is
                // still passed on.
                val fragment: BaseLocationFragment = target as TabsFragment
                val onOverlayAnimationCompleted = secondArg as () -> Unit
                val locationSnippet = fragment.locationSnippet
                if (locationSnippet != null) {
                    val profileActionData = firstArg as UpdateProfileActionData?
                    val image: ImageData? = profileActionData?.image
                    locationSnippet.playOverlayAnimation(image, onOverlayAnimationCompleted)
                }
            }
            6 -> {
                // Wraps the runnable together with the completer in a DeferredActionRunnable of
                // kind 23 and runs it on the executor held in the target's a field.
                val executorWrapper = target as com.google.firebase.concurrent.g_2
                val completer: com.google.firebase.concurrent.h_2.b_2 = secondArg as com.google.firebase.concurrent.h_2.a
                val runnable = firstArg as Runnable
                val wrapped = DeferredActionRunnable(23, runnable, completer)
                executorWrapper.a.execute(wrapped)
            }
            // Passes both arguments straight to the BiConsumer in target.
            7 -> (target as com.google.android.gms.common.util.BiConsumer<String, com.google.firebase.remoteconfig.internal.e>)
                .accept(firstArg as String, secondArg as com.google.firebase.remoteconfig.internal.e)
            8 -> {
                // Any Throwable in this block is logged and not rethrown: a non-String key, a null
                // table name reaching !!, or a failure while sending.
                val properties = target as Map<*, *>
                val tableName = firstArg as String?
                val eventName = secondArg as String?
                try {
                    val json = JSONObject()
                    for (entry in properties.entries) {
                        // Keys are cast to String and every value is stringified, so a null value
                        // is sent as the text "null".
                        JumboHelper.putIfNotEmpty(entry.key as String, entry.value.toString(), json)
                    }
                    // A null table name throws here, and the catch below logs it, so no event is
                    // sent.
                    Jumbo.sendEvent(tableName!!, eventName, json)
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            9 -> {
                // The lock view sits in a Ref.ObjectRef and is read only now, so the branch sees
                // whatever view the Ref holds at run time.
                val gameSnippet = target as ReferralGameSnippet
                val asset = firstArg as AssetPosition
                val viewNormalLock = secondArg as Ref.ObjectRef<*>
                gameSnippet.interaction?.onLockClicked(
                    asset.clickAction,
                    (viewNormalLock.element as View).findViewById<View>(R.id.normalLockImage),
                )
                // The touch listener is cleared even when interaction is null, so later touches on
                // the view are no longer handled.
                gameSnippet.touchView?.setOnTouchListener(null)
            }
            10 -> {
                // Both position refs are read when this runs, so any change made to them after
                // scheduling is used.
                val fragment = target as GenericCartFragment
                val selectPosition = firstArg as Ref.IntRef
                val deSelectPosition = secondArg as Ref.IntRef
                // Updates happen only while the fragment is added and its host activity is neither
                // finishing nor destroyed.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val hostActivity: Activity? = addedFragment.activity
                    if (hostActivity != null &&
                        (if (!hostActivity.isFinishing and !hostActivity.isDestroyed) hostActivity else null) != null
                    ) {
                        val binding: GenericCartBinding? = fragment.binding
                        if (binding != null) {
                            val recyclerView = binding.recyclerView
                            // Both updates are skipped while the list is computing its layout.
                            if (recyclerView != null && !recyclerView.isComputingLayout) {
                                // The select payload goes first and the deselect payload second,
                                // so if both refs hold the same position, say 3, item 3 ends up
                                // with the deselect payload last.
                                fragment.adapter?.i(selectPosition.element, SelectSnippetPayload(true))
                                fragment.adapter?.i(deSelectPosition.element, SelectSnippetPayload(false))
                            }
                        }
                    }
                }
            }
            11 -> {
                // Checks pins for the request's host with the interceptor's pinning context; the
                // latch is handed to verifyPins together with the fixed engine variant and pinning
                // mechanism.
                val interceptor = target as CertificatePinningInterceptor
                val countDownLatch = firstArg as CountDownLatch
                val request = secondArg as Request
                PinningHelper.verifyPins(
                    interceptor.pinningContext,
                    countDownLatch,
                    request.url.host,
                    NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING,
                    PinningMechanism.NORMAL_FLOW,
                )
            }
            12 -> {
                // Cancellation is checked when this runs, not when the response arrived: a call
                // cancelled in between goes to onFailure with an IOException("Cancelled") and its
                // response is dropped.
                val callbackWrapper = target as ExecutorCallbackWrapper<Any?>
                val call = firstArg as Call<Any?>
                val response = secondArg as Response<Any?>
                val canceled = call.isCanceled
                val delegate = callbackWrapper.delegate
                if (canceled) {
                    delegate.onFailure(call, IOException("Cancelled"))
                } else {
                    delegate.onResponse(call, response)
                }
            }
            13 -> {
                // The position may be null and is passed to updateItem as it is; if the fragment
                // has no adapter, nothing happens.
                val fragment = target as CrystalBottomSheetFragmentV2
                val item = secondArg as UniversalRvData
                fragment.adapter?.updateItem(firstArg as Int?, item)
            }
            14 -> {
                // The holder's bindingAdapterPosition is read when this runs, not when the task
                // was scheduled.
                val recyclerView = target as RecyclerView
                val adapter: RecyclerView.Adapter<*> = firstArg as UniversalAdapter
                val holder = secondArg as RecyclerView.ViewHolder
                // The state reset is sent only when the list is attached and the list has at least
                // one child.
                if (recyclerView.isAttachedToWindow && recyclerView.childCount != 0) {
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, StatePayload(false))
                }
            }
            else -> {
                // Finds the outer call through this$0 and reads cancellation from its b member.
                // The message text here is "Canceled", unlike "Cancelled" in kind 12.
                val executorCall = (target as retrofit2.e.b<*>.a).`this$0`
                val canceled = executorCall.b.isCanceled
                val callback = firstArg as Callback<Any?>
                if (canceled) {
                    callback.onFailure(executorCall as Call<Any?>, IOException("Canceled"))
                } else {
                    callback.onResponse(executorCall as Call<Any?>, secondArg as Response<Any?>)
                }
            }
        }
    }
}
