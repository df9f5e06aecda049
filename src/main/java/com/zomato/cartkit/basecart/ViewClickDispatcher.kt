/*
 * Routes one View.OnClickListener to one of thirty handlers chosen by an integer code, each
 * casting the stored target to the single screen, view, holder or adapter type that code expects
 * and then calling into it. Codes 0 through 28 each have their own branch, and any other value
 * falls through to the notification-permission branch. The pairing of code and target type is not
 * checked when the dispatcher is built, so a mismatched pair only fails with a ClassCastException
 * on click. Most branches read nullable collaborators such as interaction callbacks, view models
 * or references and quietly do nothing when one is absent.
 */
package com.zomato.cartkit.basecart

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.cartkit.genericcartV2.GenericCartPageResponse
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsActionHandler
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.gamification.trivia.views.TriviaTimerSnippet
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1Snippet
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1Holder
import com.zomato.library.locations.address.v2.rv.AddressListFragment
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionIntents
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.getItemAtIndex

/**
 * Click listener shared by several screens and views: [clickType] picks the handler,
 * [target] is the screen or view that owns the click.
 */
class ViewClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch trusts that target has the type its code expects; there is no fallback when
        // the cast fails.
        when (clickType) {
            0 -> {
                // The checkout branch casts the response with as?, so a page that is not a
                // GenericCartPageResponse leaves checkoutButtonData null, and that null is still
                // passed to both the tracker and handleClickAction.
                val fragment = target as BaseCartFragment
                val viewModel = fragment.getCartViewModel()
                val response = viewModel?.cartPageResponse
                val genericResponse = response as? GenericCartPageResponse
                val checkoutButtonData = genericResponse?.checkoutButtonData
                // Haptic feedback runs before tracking and before the click action, so it fires
                // even if the action does nothing.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                val trackingProvider = AtomicInitHolder.provider?.getTrackingProvider()
                if (trackingProvider != null) {
                    trackingProvider.trackButtonClick(checkoutButtonData)
                }
                fragment.handleClickAction(checkoutButtonData?.clickAction)
            }
            1 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                val vm = fragment.viewModel
                // A missing view model or recording state counts as 0, which is the value the
                // first branch needs before recording can start.
                val value = vm?.recordingState?.value ?: 0
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so the button
                // toggles: granted with state 0 starts recording, granted with any other state
                // stops it, and without the permission only a permission request is made.
                if (ContextCompat.checkSelfPermission(ChatSdk.getApplication(), "android.permission.RECORD_AUDIO") == 0 && value == 0) {
                    val vm2 = fragment.viewModel
                    vm2?.startRecording()
                    fragment.setRecordingUi(true)
                } else if (ContextCompat.checkSelfPermission(ChatSdk.getApplication(), "android.permission.RECORD_AUDIO") == 0) {
                    val vm2 = fragment.viewModel
                    if (vm2 != null) {
                        // Stopping goes straight to the audioRecorder, and the UI is reset to
                        // not-recording even when the view model is null.
                        vm2.audioRecorder.stopRecording()
                    }
                    fragment.setRecordingUi(false)
                } else {
                    fragment.requestAudioPermission()
                }
            }
            2 -> {
                val activity = target as ChatSdkShareLocationActivity
                // The back press runs before the keyboard is hidden and before the event is
                // tracked.
                activity.onBackPressed()
                ChatUiHelper.hideKeyboard(activity, activity)
                ChatTracker.trackEvent("LOCATION_ON_BACK_PRESSED")
            }
            3 -> {
                val activity = target as FeedbackActivity
                activity.onBackPressed()
            }
            4 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                val listener = fragment.textInputListener
                if (listener != null) {
                    // The trimmed text is written into fragmentData before the listener sees it;
                    // when fragmentData is null the listener receives null and the text is lost.
                    val p = fragment.fragmentData
                    if (p != null) {
                        p.editableText = fragment.editText?.text?.toString()?.trim()
                    }
                    listener.onTextInputSubmitted(p)
                }
                val it: FragmentActivity? = fragment.activity
                if (it != null) {
                    // Keyboard hiding is skipped for a finishing or destroyed activity, but the
                    // fragment is dismissed in every case, even when no listener is set.
                    val aliveActivity = if (!it.isFinishing && !it.isDestroyed) it else null
                    if (aliveActivity != null) {
                        ChatUiHelper.hideKeyboardFromView(aliveActivity, fragment.requireView())
                    }
                }
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as ChatMainWindowFragment
                fragment.chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH)
                // The clicked view itself is hidden after the scroll request is made.
                view.visibility = View.GONE
            }
            6 -> {
                val fragment = target as MessageFeedbackFragment
                ChatUiHelper.closeFragment(fragment)
            }
            7 -> {
                val fragment = target as VideoPreviewFragment
                ChatUiHelper.closeFragment(fragment)
            }
            8 -> {
                val button = target as ChatFormButton
                val interaction = button.interaction
                if (interaction != null) {
                    interaction.onFormButtonClicked(button.buttonData)
                }
            }
            9 -> {
                val listener = (target as AgentDetailsView).interaction
                if (listener != null) {
                    listener.onAgentDetailsClicked()
                }
            }
            10 -> {
                (target as AgentDetailsActionHandler).handleClick()
            }
            11 -> {
                val viewHolder = target as AudioItemVH
                // Play or pause is forwarded only when audio data is bound to the holder and its
                // player view model exists.
                if (viewHolder.audioData != null) {
                    val audioPlayerViewModel = viewHolder.audioPlayerViewModel
                    if (audioPlayerViewModel != null) {
                        audioPlayerViewModel.onPlayPauseClicked()
                    }
                }
            }
            12 -> {
                val activity = target as Dining360Activity
                val frameLayout = activity.overlayContainer
                // The three overlay views are hidden independently, so a missing one does not stop
                // the others from being hidden.
                if (frameLayout != null) {
                    frameLayout.visibility = View.GONE
                }
                val imageButton = activity.overlayCloseButton
                if (imageButton != null) {
                    imageButton.visibility = View.GONE
                }
                val imageButton2 = activity.overlayHintView
                if (imageButton2 != null) {
                    imageButton2.visibility = View.GONE
                }
            }
            13 -> {
                val fragment = target as DiningFilterFragment
                // Clear-all is tracked first; the reset items are fetched only when
                // shouldResetFilters is true, using the container's modelID or defaultModelId when
                // there is no container or modelID, and otherwise null is applied.
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.ClearAll)
                val resetFilters = if (fragment.shouldResetFilters()) {
                    fragment.filterInteraction?.getResetFilterItems(fragment.filterContainer?.modelID ?: fragment.defaultModelId)
                } else {
                    null
                }
                val filterManager = fragment.filterManager
                if (filterManager != null) {
                    filterManager.applySelectedFilters(resetFilters)
                }
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after the host state has been saved.
                fragment.dismissAllowingStateLoss()
            }
            14 -> {
                val activity = target as SneakPeakActivity
                view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                val initModel = activity.initModel
                // A missing initModel, data or clickAction passes null to handleClickActions
                // rather than skipping the call.
                activity.handleClickActions(initModel?.data?.clickAction)
            }
            15 -> {
                val snippet = target as TriviaTimerSnippet
                val interaction = snippet.interaction
                if (interaction != null) {
                    interaction.onTriviaTimerSnippetType1Clicked(snippet.currentData)
                }
            }
            16 -> {
                val trivia = target as TriviaToolbar
                val interaction = trivia.interaction
                if (interaction != null) {
                    val leftIconArray = trivia.toolbarData?.leftIconArray
                    // Index 1 is requested from leftIconArray; without an array the listener is
                    // still called, with null data.
                    val data = if (leftIconArray != null) getItemAtIndex(1, leftIconArray) else null
                    interaction.onLeftButtonClicked(view, data)
                }
            }
            17 -> {
                val activity = target as AddressFormActivity
                // The view model is told about the back click before the activity finishes.
                activity.getViewModel().onBackClicked()
                activity.finish()
            }
            18 -> {
                val snippet = target as LocationHeaderType1Snippet
                val interaction = snippet.interaction
                if (interaction != null) {
                    interaction.onLocationHeaderType1Clicked(snippet.data)
                }
            }
            19 -> {
                val holder = target as LocationSnippetType1Holder
                val interaction = holder.interaction
                if (interaction != null) {
                    interaction.onLocationSnippetType1ContainerClicked(holder.data)
                }
            }
            20 -> {
                (target as AddressListFragment).handleClick()
            }
            21 -> {
                val textFieldView = target as LocationTextFieldView
                val errorView = textFieldView.errorView
                // Field taps are reported only while the error view exists and is not visible, and
                // only when a field view model is attached.
                if (errorView != null && errorView.visibility != View.VISIBLE) {
                    val fieldViewModel = textFieldView.fieldViewModel
                    if (fieldViewModel != null) {
                        val identifier = CommonsHelper.getNonNullString(fieldViewModel.field?.id)
                        fieldViewModel.interaction.onFieldTapped(identifier)
                    }
                }
                val overlay = textFieldView.clickOverlayView
                // A visible click overlay is then sent the click itself through callOnClick,
                // independently of whether a tap was reported above.
                if (overlay != null && overlay.visibility == View.VISIBLE) {
                    textFieldView.clickOverlayView?.callOnClick()
                }
            }
            22 -> {
                val fragment = target as SaveAddressFragment
                fragment.viewmodel.onSaveAddressClicked()
            }
            23 -> {
                val adapter = target as LocationSearchAdapter
                val interaction = adapter.interaction
                if (interaction != null) {
                    // The source string "location_page" is passed to the interaction unchanged.
                    interaction.onUseCurrentLocationClicked("location_page")
                }
            }
            24 -> {
                val itemView = target as PinnedInnerLocationItemView
                val locationItemData = itemView.locationItemData
                if (locationItemData != null) {
                    // The clicked view is passed along with the item data, and nothing happens
                    // when no data is bound.
                    itemView.onItemClicked(view, locationItemData)
                }
            }
            25 -> {
                val locationItemView = target as LocationItemView
                val data2 = locationItemView.locationItemData
                if (data2 != null) {
                    val interaction = locationItemView.interaction
                    interaction?.onLocationItemClicked(data2)
                }
            }
            26 -> {
                val fragment = target as LocationSearchFragment
                val listenerRef = fragment.listenerRef
                // Both references are resolved with get() and may yield null; the location refresh
                // and the back action run independently, so either can happen without the other.
                if (listenerRef != null) {
                    val listener = listenerRef.get()
                    listener?.refreshLocation()
                }
                val activityRef = fragment.activityRef
                if (activityRef != null) {
                    val activityListener = activityRef.get()
                    if (activityListener != null) {
                        activityListener.getSearchViewModel().onBackClicked()
                    }
                }
            }
            27 -> {
                val holder2 = target as PhotoSnippetViewHolder
                val photo = holder2.photo
                if (photo != null) {
                    // adapterPosition is read at click time and can be RecyclerView.NO_POSITION
                    // (-1) if the holder has been detached.
                    holder2.interaction?.onPhotoClicked(photo, holder2.adapterPosition)
                }
            }
            28 -> {
                val fragment = target as WriteReviewFragment
                // The work is posted to the fragment's handler instead of running inline, wrapped
                // as DispatchRunnable with code 4; nothing runs when the handler is null.
                fragment.handler?.post(DispatchRunnable(fragment, 4))
            }
            else -> {
                // Every code not matched above, including negative ones, lands here and expects a
                // NotificationPermissionFragment.
                val fragment = target as NotificationPermissionFragment
                // The permission button click is tracked before the platform check, so it is
                // recorded on every API level.
                val tracker = NotificationKit.getTracker()
                if (tracker != null) {
                    val sourceType = NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    (tracker as NotificationKitTrackerImpl).trackPermissionButtonClick(true, sourceType)
                }
                // POST_NOTIFICATIONS became a runtime permission in API 33 (TIRAMISU); on older
                // versions the user can only be sent to the notification settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        // When a rationale should be shown, the user is sent to settings instead
                        // of being prompted again; otherwise the request is logged to Jumbo and
                        // tracked before the system prompt is launched.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            val context = fragment.context
                            if (context != null) {
                                fragment.startActivity(NotificationPermissionIntents.getNotificationSettingsIntent(context))
                            }
                        } else {
                            val tracker2 = NotificationKit.getTracker()
                            if (tracker2 != null) {
                                val trackerImpl = tracker2 as NotificationKitTrackerImpl
                                val builder = CustomEventMetrics.newBuilder()
                                builder.eventSource = trackerImpl.eventSource
                                Jumbo.logEvent(builder.build())
                            }
                            NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (th: Throwable) {
                        // Failures are logged and not rethrown; on this path the fragment is not
                        // dismissed here, so it stays open.
                        AtomicInitHolder.logException(th)
                    }
                } else {
                    try {
                        val val1 = fragment.context
                        // The !! throws if the fragment has no context, which the catch below only
                        // logs; the fragment is dismissed afterwards either way.
                        val intent = NotificationPermissionIntents.getNotificationSettingsIntent(val1!!)
                        val val2 = fragment.context
                        val2!!.startActivity(intent)
                    } catch (error: Throwable) {
                        AtomicInitHolder.logException(error)
                    }
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
