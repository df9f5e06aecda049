/*
 * Routes several unrelated callback interfaces through one class: the kind, first and second
 * fields hold everything a call needs, and each override casts first and second back to the types
 * its call site passed in. Only attachCompleter and apply branch on kind. The other overrides each
 * assume one fixed layout of first and second, so an instance must be built with the pairing that
 * matches the interface it is registered as. The object keeps no state beyond those three fields,
 * and a wrong pairing fails with a ClassCastException at the first cast.
 */
package androidx.camera.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.application.zomato.red.utils.BitmapLoadCallback
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.google.android.exoplayer2.PlayerStandIn as Player
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.MutableDocument
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.views.CrystalMapViewV3
import com.zomato.crystal.view.MapTouchWrapper
import com.zomato.ui.atomiclib.init.AtomicInitHolder

import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel as TopupWalletViewModel


import java.util.concurrent.atomic.AtomicReference

/**
 * Callback shared by several call sites; [kind] selects the behaviour where one
 * interface method serves more than one of them.
 */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, BitmapLoadCallback, com.facebook.internal.s.b_2,
    com.google.android.exoplayer2.util.i_2.a_2, com.google.firebase.firestore.util.e_2,
    ActivityResultCallback<ActivityResult>, MapTouchWrapper.TouchListener,
    androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * Builds the variant used for activity results: kind 6, with the fragment as first and the
     * context as second, the same order onActivityResult casts them back in.
     */
    constructor(context: Context, fragment: ZStoriesParentFragment) : this(6, fragment, context)

    override fun onMapTouch(event: MotionEvent?) {
        val mapView = first as CrystalMapViewV3
        val listener = second as MapTouchWrapper.TouchListener
        // touchEnabled is nullable, so both true and null let the touch through; only an explicit
        // false drops the event without forwarding it.
        if (mapView.touchEnabled != false) {
            // Stops the parent from intercepting the gesture, so drags reach the map instead of
            // being taken by the surrounding view.
            mapView.parent.requestDisallowInterceptTouchEvent(true)
            // The overlay is made visible before the wrapped listener held in second receives the
            // event.
            mapView.overlayView.visibility = View.VISIBLE
            listener.onMapTouch(event)
        }
    }

    override fun onBitmapReady(bitmap: Bitmap?) {
        val fragment = first as GoldWebViewFragment
        val showcaseViewObject = second as ShowcaseViewObject
        val context = fragment.context
        // A detached fragment has no context; in that case the bitmap is dropped and no dialog
        // appears.
        if (context != null) {
            // A null bitmap still opens the showcase, with a null drawable; the drawable is built
            // from the resources of ResourceUtils.context, not from the fragment's context.
            val dialog = Showcase.createDialog(
                context,
                if (bitmap != null) BitmapDrawable(ResourceUtils.context.resources, bitmap) else null,
                showcaseViewObject
            )
            // The dismiss listener is attached before show(), so no dismissal can happen without
            // it.
            dialog.setOnDismissListener(ShowcaseDismissListener(fragment, 0))
            dialog.show()
        }
    }

    /**
     * The returned value is the debug tag CallbackToFutureAdapter uses to describe the future.
     * Kinds other than 0 store the completer in the AtomicReference held in first so that other
     * code can complete the future later; a null second yields the tag "null-status".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            // Kind 0 hands the completer to a task built by q and run through execute on d, so the
            // future stays pending after this method returns.
            0 -> {
                val cameraX = first as CameraX
                val executor = cameraX.d
                // The start time is read here, before the task is queued, and passed into it
                // together with the completer.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(q(cameraX, second as Context?, executor, completer, elapsedRealtime))
                "CameraX initInternal"
            }
            else -> {
                (first as AtomicReference<Any?>).set(completer)
                "${second as String?}-status"
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val context = second as Context
        val fragment = first as ZStoriesParentFragment
        // A scale of 0 means system animations are switched off, and the default of 1.0 treats a
        // missing setting as on. A read failure is logged and gives null, which takes the else
        // branch just as enabled animations do.
        val animationsEnabled: Boolean? = try {
            Settings.System.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) != 0.0f
        } catch (e: Exception) {
            AtomicInitHolder.logException(e)
            null
        }
        if (animationsEnabled == false) {
            // System animations are off: close the host activity if it is still alive.
            val activity = (if (fragment.isAdded) fragment else null)?.activity
            // finish is skipped for an activity that is already finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.activity?.finish()
            }
        } else {
            // With animations on or unknown, the latest stories value is replayed through
            // handleStoriesResponse; if there is no value yet, nothing happens.
            val value = fragment.viewModel?.storiesLiveData?.value as Resource<*>?
            if (value != null) {
                fragment.handleStoriesResponse(value)
            }
        }
    }

    /**
     * Casts the listener and calls its E with first's h and second, so first must be an L and
     * second a TrackSelectionArray or null.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.a_2).E(
            (first as com.google.android.exoplayer2.L).h,
            second as com.google.android.exoplayer2.trackselection.TrackSelectionArray?
        )
    }

    /**
     * Kind 5 acts as a predicate over documents; every other kind turns a Resource into a Boolean
     * while updating the view model's loading and error state.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            5 -> {
                // The result is true when first's d accepts the document or when the document's a
                // is in the set held in second; either match is enough.
                val document = input as MutableDocument
                (first as Query).d(document) || (second as Set<*>).contains(document.a)
            }
            else -> {
                val resource = input as Resource<*>
                val viewModel = first as TopupWalletViewModel
                val res = second as Resources
                // loadingState becomes 1 while loading and 3 once a success or error arrives; only
                // a SUCCESS whose body has status "success" returns true.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.loadingState.value = 3
                        val response = resource.data as GSONGenericResponseObject?
                        if (response?.status == "success") {
                            true
                        } else {
                            // The failed body's own message is preferred; when that message is
                            // missing or the body is null, the generic payment error string is
                            // shown.
                            val message = response?.message
                            if (message != null) {
                                viewModel.errorMessage.value = message
                            } else {
                                viewModel.errorMessage.value = res.getString(R.string.payments_generic_error_message)
                            }
                            false
                        }
                    }
                    Resource.Status.ERROR -> {
                        viewModel.loadingState.value = 3
                        // ERROR ignores anything carried in the resource and always shows the
                        // generic string.
                        viewModel.errorMessage.value = res.getString(R.string.payments_generic_error_message)
                        false
                    }
                    Resource.Status.LOADING -> {
                        // LOADING leaves errorMessage untouched and returns false.
                        viewModel.loadingState.value = 1
                        false
                    }
                }
            }
        }
    }
}
