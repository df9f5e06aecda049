/*
 * Dispatches one click callback to one of many screen-specific behaviours. The constructor pairs
 * an untyped target with an integer case, and onClick casts the target to the type that case
 * expects and runs that case's handler. No state is shared between cases: each branch reads and
 * changes only its own target and the objects reachable from it. Callers must pair each case
 * number with a matching target type, because a mismatch fails with a cast exception at click
 * time. Any number outside 0 to 28 falls into the last branch, which expects a participant info
 * fragment.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.fab.ZomatoAwardsFabViewHolder
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.filters.utils.FilterUtilsHolder
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpActionCallback
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.SearchViewHolder
import com.zomato.android.zcommons.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.ChatDialogListener
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper

/**
 * Click listener shared by several screens: [caseId] selects the handler and [target] is the screen it acts on.
 */
class ViewClickListener(val target: Any?, val caseId: Int) : View.OnClickListener {

    /**
     * The clicked view is only forwarded in cases 6 and 7; every other branch ignores it and works
     * from target alone.
     */
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> {
                // A non-safe cast, so a null target or one of another type throws here before any
                // tracking runs.
                val fragment = target as FilterV14Fragment

                // Tracked first, so the clear-all event is logged even when no filter utils exist
                // and nothing gets applied.
                fragment.trackFilterAction(FilterV14Tracker.FilterAction.ClearAll)
                // The result is the default filters only when shouldResetToDefaults is true and a
                // data source exists; otherwise it is null. For example, a false reset flag passes
                // null into applyFilters.
                val filterData = fragment.shouldResetToDefaults().let {
                    if (it && fragment.filterDataSource != null) {
                        // The container's model ID is preferred, and the fragment's own modelId is
                        // used when the container is missing or yields null.
                        fragment.filterDataSource?.getDefaultFilters(fragment.filterContainer?.getModelID() ?: fragment.modelId)
                    } else
                        null
                }

                // When filterUtils is null, no filters are applied, but the dialog still closes on
                // the next line.
                fragment.filterUtils?.let { FilterUtilsHolder.FilterUtils.applyFilters(it, filterData, null, 2) }
                // The state-loss variant lets the dismissal go through even after the host has
                // saved its instance state.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                val sheet = target as ClearCartBottomSheet

                sheet.trackButtonClick("0")
                // The bottom button's click action is forwarded as is and may be null when the
                // sheet data or button is absent.
                sheet.actionListener?.onButtonClicked(sheet.sheetData?.getBottomButton()?.getClickAction())
                // Cleared before dismiss is called, so that dismissal sees the flag already off.
                sheet.shouldTrackDismiss = false
                sheet.dismiss()
            }
            2 -> {
                val sheet = target as TabularBottomSheet

                sheet.dismiss()
            }
            3 -> {
                val strip = target as ZCheckableStripWithMultipleImages

                // Re-routes the click to the checkable child so the whole strip toggles like its
                // checkbox; it does nothing when that child is null.
                strip.checkableView?.performClick()
            }
            4 -> {
                val fragment = target as ZomatoAwardsFragment

                // The FAB listener receives a null view.
                fragment.awardsFab?.listener?.onFabClicked(null)
            }
            5 -> {
                val viewHolder = target as ZomatoAwardsFabViewHolder

                // The listener is notified only when an item is bound, with the adapter position
                // read at click time.
                viewHolder.item?.let {
                    viewHolder.listener.onItemClicked(it, viewHolder.getAdapterPosition())
                }
            }
            6 -> {
                val webView = target as MinKYCWebView

                // Both view branches delegate to a static handler and pass the clicked view
                // through.
                MinKYCWebView.handleClick(webView, v)
            }
            7 -> {
                val selfieView = target as SelfieValidationView

                SelfieValidationView.handleClick(selfieView, v)
            }
            8 -> {
                // Here the target is the view's click listener object, not the view, so the view
                // is reached through its owner.
                val selfieView = (target as SelfieValidationView.ClickListener).owner

                // The current selection is read and then submitted in one step.
                SelfieValidationView.submitSelection(selfieView, SelfieValidationView.getSelection(selfieView))
            }
            9 -> {
                val fragment = target as DateRangePickerFragment

                // When the reference yields no callback, the close click is dropped silently.
                fragment.viewModel.callbackReference.get()?.onCloseClicked()
            }
            10 -> {
                val fragment = target as ZBlurDialogFragment

                fragment.dismiss()
            }
            11 -> {
                val activity = target as BaseGenericFormActivity

                // Flips the compound button's checked state and does nothing when there is no
                // button.
                activity.compoundButton?.let { it.setChecked(!it.isChecked) }
            }
            12 -> {
                val activity = target as GenericListingActivity

                activity.finish()
            }
            13 -> {
                val fragment = target as GenericSnippetDialogFragment

                // Tracking needs three things: a second bottom button, click tracking not disabled
                // on it, and a provider held by AppHolder.
                val trackedButton = fragment.dialogData?.getFooter()?.getBottomButton2()
                if (trackedButton != null && !trackedButton.disableClickTracking()) {
                    val atomicLibProvider = io.perfmark.AppHolder.atomicProvider
                    if (atomicLibProvider != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(atomicLibProvider.getTrackingHelper(), fragment.dialogData?.getFooter()?.getBottomButton2(), null, 14)
                    }
                }

                // A "dismiss" action closes the dialog without telling the listener. Any other
                // value goes to the listener, including null: with no footer, getActionType is
                // null, so the listener receives a null click action.
                if (fragment.dialogData?.getFooter()?.getBottomButton2()?.getClickAction()?.getActionType() == "dismiss") {
                    fragment.dismiss()
                } else {
                    val listener = fragment.listener
                    if (listener != null) {
                        val clickAction = fragment.dialogData?.getFooter()?.getBottomButton2()?.getClickAction()
                        listener.onClickAction(clickAction)
                    }
                }
            }
            14 -> {
                val sheet = target as BaseOTPBottomSheet

                val value = sheet.getViewModel().timerValue.value

                // Acts only when the timer value is exactly -1. A null value or any other value,
                // such as 30, makes the click do nothing.
                if (value != null && value == -1L) {
                    val atomicLib = AtomicInitHolder.provider
                    if (atomicLib != null) {
                        val atomicLibProvider = atomicLib.getTrackingHelper()

                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(atomicLibProvider, sheet.otpData?.otpSnippetData?.getOtpButtonData(), null, 14)
                    }
                    val actionItemData = sheet.otpData?.otpSnippetData?.getOtpButtonData()?.getClickAction()
                    if (actionItemData != null) {

                        val actionItemSource = sheet.actionSource
                        // Returns from onClick when the sheet has no context, which
                        // Fragment.getContext gives when detached. Tracking has already run by
                        // this point.
                        val context = sheet.getContext() ?: return
                        val otpActionCallback = OtpActionCallback(sheet)
                        val extras = null
                        // The sheet's action source and a callback wrapping the sheet go to the
                        // resolver, with no extras.
                        ActionItemResolver.resolve(actionItemSource, actionItemData, null, otpActionCallback, context, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, extras, 1940)
                    }
                }
            }
            15 -> {
                val activity = target as DetailedScratchCardActivityV2

                activity.handleBackPress()
            }
            16 -> {
                val viewHolder = target as SearchViewHolder

                (viewHolder.listener as AutoSuggestionV14Fragment?)?.let {
                    // Recent searches are cleared before the trigger source decides whether the
                    // clear event is logged.
                    it.viewModel?.clearRecentRearches()

                    val triggerSource = it.viewModel?.getTriggerSource()
                    // Some trigger sources do not log the clear event
                    if (!SearchTracker.isClearTrackingSkipped(triggerSource)) {
                        // Builds a fixed event with rank "0" and no metadata, so every logged
                        // clear looks the same.
                        val builder = CustomEventMetrics.newBuilder()
                        builder.eventName = "recommended_search_event"
                        builder.action = "clear"
                        builder.rank = "0"
                        builder.metadata = null
                        Jumbo.logEvent(builder.build())
                    }
                }
            }
            17 -> {
                val activity = target as ZStoriesActivity

                // The error view is swapped for the loader and the story state is reset before any
                // reload starts.
                activity.errorView?.setVisibility(View.GONE)
                activity.loaderView?.setVisibility(View.VISIBLE)
                activity.resetStoryState()
                // The reload happens only when piggybackWrapper is non-null; otherwise the loader
                // stays visible.
                activity.piggybackWrapper?.let {
                    it.getCurrentIndex()
                    // From the INITIAL state the initial data is fetched; any other state reloads
                    // stories at pendingPosition.
                    if (activity.state == ZStoriesActivity.State.INITIAL) {
                        activity.loadInitialData()
                    } else {
                        activity.loadStories(activity.pendingPosition)
                    }
                }
            }
            18 -> {
                val fragment = target as ZStoriesParentFragment

                fragment.dismissStories()
            }
            19 -> {
                val fragment = target as ZStoryFragmentType2

                // A completed story reports itself finished. Otherwise the click pauses playback
                // by setting both flags and cancelling the progress animator.
                if (fragment.isStoryCompleted) {
                    fragment.storyListener?.onStoryFinished(fragment.storyData)
                } else {
                    fragment.isUserPaused = true
                    fragment.isPlaying = false
                    fragment.progressAnimator?.cancel()
                }
            }
            20 -> {
                val fragment = target as ZStoryFragmentType5

                fragment.handleClick()
            }
            21 -> {
                val fragment = target as ZStoryFragmentType6

                fragment.handleClick()
            }
            22 -> {
                // The safe cast below turns the back press into a no-op when the fragment has no
                // activity.
                val fragment = target as MediaPreviewFragment

                (fragment.getActivity() as? Activity)?.onBackPressed()
            }
            23 -> {
                val fragment = target as BaseCartFragment

                // Back navigation is delegated to the helper with the fragment itself.
                FragmentHelper.goBack(fragment)
            }
            24 -> {
                val activity = target as CallbackActivity

                // The restart click is tracked before the dialog is built.
                ChatTracker.trackEvent("CALLBACK_RESTART_CTA_CLICKED", null, null, null)
                val chatSDKDialogFragment = ChatSDKDialogFragment.Builder(activity)
                val alertData = activity.alertData
                // With a null alertData every field is null and blocking defaults to false. A
                // non-null alertData supplies image, title, positive and neutral actions, with the
                // third field always null.
                chatSDKDialogFragment.viewData = ChatSDKDialogViewData(alertData?.getImage(), alertData?.getTitle(), null, alertData?.getPositiveAction(), alertData?.getNeutralAction(), alertData?.isBlocking() ?: false)
                // Dialog results are routed back through a listener wrapping the activity.
                chatSDKDialogFragment.listener = ChatDialogListener(activity)
                ChatSDKDialogFragment.Builder.show(chatSDKDialogFragment)
            }
            25 -> {
                val activity = target as FeedbackActivity

                activity.onBackPressed()
            }
            26 -> {
                val activity = target as NewTicketActivity

                // The event is logged before the back press, since the activity may start
                // finishing afterwards.
                ChatTracker.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED", null, null, null)
                activity.onBackPressed()
            }
            27 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment

                // The listener gets null as the input result before the sheet closes.
                fragment.inputListener?.onInputResult(null)

                val activity = fragment.getActivity()
                if (activity != null) {
                    // The keyboard is hidden only when the activity is neither finishing nor
                    // destroyed. requireView throws if the fragment has no view.
                    val activeActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                    if (activeActivity != null) {
                        ChatUiHelper.hideKeyboard(activeActivity, fragment.requireView())
                    }
                }
                // Dismissal happens whether or not the keyboard step ran.
                fragment.dismiss()
            }
            28 -> {
                val fragment = target as ImagePreviewFragment

                val context = fragment.getContext()
                val activity = fragment.getActivity()
                if (activity != null) {
                    // The status bar is reset only when an activity is attached; the context
                    // passed along may still be null.
                    ChatUiHelper.resetStatusBar(activity, context)
                }
                // The fragment is removed even when no activity was attached.
                ChatUtils.removeFragment(fragment)
            }
            else -> {
                // The catch-all branch for every case number not listed above.
                val fragment = target as ParticipantInfoFragment

                // The back press runs only when the host is an AppCompatActivity; otherwise the
                // click does nothing.
                val activity = fragment.getActivity()

                (activity as? AppCompatActivity)?.onBackPressed()
            }
        }
    }
}
