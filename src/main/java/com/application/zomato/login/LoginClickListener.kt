/*
 * Sends a tapped view to one of nine behaviours: modes 0 to 7 and a fallback for any other value.
 * Each branch casts the untyped first and second payloads to the types it expects, so a mode
 * paired with the wrong payloads throws ClassCastException only when the view is tapped. Mode 0
 * starts a Facebook, Google or email login on a ZomatoActivity. Modes 1 and 2 track the tap and
 * post a click action to the HomeActivity view model. The other branches hand the tap to
 * home-list, cart, storage-permission, restaurant-page or right-icon handlers.
 */
package com.application.zomato.login

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.application.zomato.R
import com.application.zomato.tabbed.data.BottomBarData
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartIconTextVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.loginkit.callbacks.LoginActivityWithGoogleVerificationCallbackHandler
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightIconViewHolder
import io.perfmark.AppHolder

// Handles one of several click actions, chosen by mode.
class LoginClickListener(val mode: Int, val first: Any?, val second: Any?): View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // In mode 0 the activity is first and the button data second, which is the reverse
                // of the order used by modes 1 and 2.
                val activity = first as ZomatoActivity
                val data = second as LoginOptionButtonV2
                // The type match ignores case, and a type other than facebook, google or email
                // falls through with no action and no message.
                if ("facebook".equals(data.type, ignoreCase = true)) {
                    val enabled = data.enabled
                    // This compares against true, so a null enabled flag is treated as disabled
                    // and shows the temporarily-disabled message.
                    if (enabled == true) {
                        activity.onLoginOptionSelected()
                        // onLoginOptionSelected has already run when this check returns, so a tap
                        // during a login still in progress is recorded but starts no second login
                        // and sends no analytics event.
                        if (activity.isLoginInProgress) return
                        activity.startFacebookLogin()
                        AnalyticsTracker.track("continue_with_facebook", activity.loginTrackingSource, activity.getTrackingScreenName())
                    } else {
                        activity.showErrorMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("google".equals(data.type, ignoreCase = true)) {
                    val enabled1 = data.enabled
                    if (enabled1 == true) {
                        activity.onLoginOptionSelected()
                        if (activity.isLoginInProgress) return
                        activity.getLoginHelper().trackEvent("tapped_google")
                        // The Google helper is created on the first Google tap and stored on the
                        // activity, so later taps reuse the same instance.
                        if(activity.googleLoginHelper == null)
                            activity.googleLoginHelper = GoogleLoginHelper(activity)
                        activity.googleLoginHelper?.signIn(LoginActivityWithGoogleVerificationCallbackHandler(activity))
                        AnalyticsTracker.track("continue_with_google", activity.loginTrackingSource, activity.getTrackingScreenName())
                    } else {
                        activity.showErrorMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("email".equals(data.type, ignoreCase = true)) {
                    val enabled2 = data.enabled
                    if (enabled2 == true) {
                        activity.onLoginOptionSelected()
                        // Unlike Facebook and Google, email has no in-progress guard and opens the
                        // login page from the tapped view each time.
                        activity.openLoginPage(view)
                        AnalyticsTracker.track("continue_with_email", activity.loginTrackingSource, activity.getTrackingScreenName())
                    } else {
                        activity.showErrorMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                }
            }
            1 -> {
                val activity = second as HomeActivity
                val imageData = first as ImageData

                // The tap is tracked only when an atomic provider is registered. The cast requires
                // the ImageData to also be a TrackingData2.
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        provider.getTracker(),
                        imageData as TrackingData2?,
                        null,
                        14
                    )
                }
                val viewModel = activity.getHomeViewModel()
                val clickAction = imageData.clickAction
                if (clickAction != null) {
                    // postValue delivers the action to observers on the main thread later, so it
                    // is not seen by the time onClick returns.
                    viewModel.clickActionLiveData.postValue(clickAction)
                }
            }
            2 -> {
                val activity = second as HomeActivity
                // Null bottom bar data still reaches the tracker, with a null image, but no click
                // action is posted.
                val data = first as BottomBarData?
                OrderingUikitTracker.track(data?.trailingImage, "tap", null, null, null)
                val viewModel = activity.getHomeViewModel()
                val clickAction: ActionItemData? = data?.trailingImage?.clickAction
                if (clickAction != null) {
                    viewModel.clickActionLiveData.postValue(clickAction)
                }
            }
            3 -> {
                val data = first as TagData
                val fragment = second as HomeListFragment
                // Only tags whose action type is scroll_to_top are handled. A tag with a null
                // click action compares as not equal and is ignored.
                if ("scroll_to_top" == data.clickAction?.actionType) {
                    val clickAction = data.clickAction
                    if (clickAction != null) {
                        SearchTrackingHelper
                            .trackTagClick(
                                data,
                                fragment.getTrackingPageType(), fragment.trackingMetadata)
                    }
                    // The scroll-to-top button is hidden before the parent is asked to scroll, and
                    // it stays hidden even if no parent handles the scroll.
                    if (fragment.scrollToTopButton != null)
                        fragment.scrollToTopButton?.visibility = View.GONE
                    // The scroll itself is left to whatever ScrollInteraction getFromParent
                    // returns. If it returns null, the list does not move.
                    val rootActivity: HomeListFragment.ScrollInteraction? = fragment.getFromParent(HomeListFragment.ScrollInteraction::class.java)
                    if (rootActivity != null)
                        rootActivity.onScrollToTop()
                }
            }
            4 -> {
                // If the view holder has no image-instruction listener, the tap is dropped.
                val imageInstruction = second as ImageData
                (first as CartItemViewHolder).imageInstructionListener?.onImageInstructionClicked(imageInstruction)
            }
            5 -> {
                val holder = first as CartIconTextVH
                val sectionClickListener = second as CartIconTextVH.SectionClickListener
                // Both the section and its click action must be non-null. The !! relies on section
                // being unchanged between this check and the call.
                if (holder.section != null && holder.section?.clickAction != null)
                    sectionClickListener.onSectionClick(holder.section!!)
            }
            6 -> {
                // The launcher may be null. The media type decides which storage permission is
                // requested.
                StoragePermissionHelper.requestPermission(
                    first as ActivityResultLauncher<*>?, second as StoragePermissionMediaType
                )
            }
            7 -> {
                val fragment = first as ResPageV2Fragment
                val data = second as TopContainer?
                ResPageV2Fragment.handleActionItemClick(fragment, data?.bottomTag?.clickAction, fragment.activity)

                // Two separate tracking calls follow, a general track and then trackClickAction.
                // Each is skipped on its own if no provider is registered.
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        provider.getTracker(),
                        data?.bottomTag,
                        null,
                        14
                    )
                }
                val secondProvider = AppHolder.atomicProvider
                if (secondProvider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClickAction(
                        secondProvider.getTracker(),
                        data?.bottomTag,
                        null,
                        14
                    )
                }
            }
            else -> {
                // The fallback covers every mode outside 0 to 7, so an unexpected mode lands here
                // and must carry these payload types.
                val viewHolder = first as RightIconViewHolder
                val iconFontTextView = second as ZIconFontTextView
                // The listener receives the tapped icon view together with the holder's
                // currentData as it is at tap time.
                if (viewHolder.rightIconClickListener != null)
                    viewHolder.rightIconClickListener?.onRightIconClicked(iconFontTextView, viewHolder.currentData)
            }
        }
    }
}
