/*
 * Handles taps for four different screens, and each mode reads its four untyped payloads in its
 * own order. Mode 0 submits the signup step: it starts navigation to home, then saves and tracks
 * the OAuth response. Mode 1 tracks a cart delivery-instruction button and passes its action to
 * the snippet's interaction. Mode 2 dismisses a tooltip by detaching its root view and removing
 * its layout listener. Any other mode tracks a type-36 image-text snippet and reports the item
 * click.
 */
package com.application.zomato.login

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.LoginStepRunnable
import androidx.appcompat.widget.UiThreadRunnable
import com.application.zomato.app.ZomatoApp
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipData2
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipGlobalLayoutListener
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.logging.AppLogger
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View
import io.perfmark.AppHolder

// Handles one of several click actions, chosen by mode.
class LoginViewClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int): View.OnClickListener{

    override fun onClick(view: View?) {
        when(mode){
            0 ->{
                // In mode 0 the signup view holder is second and the login details are third, so
                // the payload order is not the cast order shown here.
                val activity = first as ZomatoActivity
                val userInfo = third as LoginDetails
                val fullOAuthResponse = fourth as OauthApiResponse
                val signupViewHolder = second as StepHolder.SignupViewHolder
                ViewUtils.hideKeyboard(activity)

                // The button is disabled before navigation starts, and a disabled view receives no
                // further clicks.
                signupViewHolder.submitButton.isEnabled = false
                try {
                    ZTracker.logBreadcrumb("signupViewHolder.submitButton.setOnClickListener")
                    val r = LoginStepRunnable(20, activity, userInfo)
                    // With the config flag set, r is wrapped in UiThreadRunnable(5, activity, r) before being
                    // handed over; otherwise r is passed directly.
                    if (ZomatoApp.instance.config.shouldRunNavigateToHomeOnUiThread) {
                        val inner: Runnable = UiThreadRunnable(5, activity, r)
                        activity.runHomeNavigation(inner)
                    } else {
                        activity.runHomeNavigation(r)
                    }
                    // The OAuth response is saved and tracked only if runHomeNavigation returns
                    // normally. An exception skips both steps and is logged, wrapped with context.
                    activity.saveOauthResponse(fullOAuthResponse)
                    activity.trackOauthResponse(fullOAuthResponse, false)
                } catch (exception: Exception) {
                    ZTracker.logBreadcrumb("catch signupViewHolder.submitButton.setOnClickListener")
                    AppLogger.logException(Exception("Something went wrong while navigating to Home Page", exception))
                    ZomatoApp.instance.config.shouldRunNavigateToHomeOnUiThread
                }
            }
            1 ->{
                val rendererData = first as ButtonData
                val snippet = second as CartDeliveryInstructionView
                val cartDeliveryInstructionData: CartDeliveryInstructionData = third as CartDeliveryInstructionData
                val clickAction = fourth as ActionItemData
                // Tracking is skipped when the button turns click tracking off or when no provider
                // is registered. The interaction call below still runs in either case.
                if (!rendererData.disableClickTracking()){
                    val provider = AppHolder.atomicProvider
                    if (provider != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(
                            provider.getTracker(),
                            rendererData,
                            null,
                            14
                        )
                    }
                }
                // The interaction receives the instruction data together with the action passed in
                // as the fourth payload.
                if (snippet.interaction != null)
                    snippet.interaction?.onCartDeliveryInstructionButtonClicked(cartDeliveryInstructionData,clickAction)
            }
            2 ->{
                val decorView =
                    (first as ViewGroup?)
                val rootView = second as FrameLayout
                val tooltipData = third as TooltipData2
                val globalLayoutListener = fourth as TooltipGlobalLayoutListener
                // A null decor view leaves the tooltip attached. The global layout listener is
                // still removed from the anchor either way, so it stops firing.
                decorView?.removeView(rootView)
                tooltipData.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }

            else ->{
                // The fallback covers any mode other than 0 to 2. First is the tracking data, and
                // third is an optional action cast when the item click is reported.
                val snippetView = second as ImageTextSnippetType36View
                val data3 = fourth as ImageTextSnippetDataType36
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        provider.getTracker(),
                        first as TrackingData2?,
                        null,
                        14
                    )
                }
                // A null interaction makes the tap record tracking only, with no click reported.
                snippetView.interaction?.onType36ItemClicked(third as ActionItemData?, data3, false)
            }
        }
    }

}
