/*
 * Routes a click to one of many screens' handlers: the constructor pairs a target object with an
 * index, and onClick switches on that index, casts the target to the type expected for it and
 * calls into that object. One listener class serves activities, fragments, bottom sheets, dialogs,
 * view holders and a video helper across ordering, stories, media, cart and chat screens.
 * Instances share no state; each holds only its target and index, so the index and target type
 * must be chosen together when the listener is created. Several branches first log a tracking
 * event and then dismiss, navigate, toggle playback or forward a click action.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.ordering.zomatoAwards.fab.FabItemViewHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.dialogs.Listener
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.search.viewholders.SearchResultViewHolder
import com.zomato.android.zcommons.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewHolder
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoPlayerHelper
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackCancelDialogListener
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.json.JSONObject

/**
 * Shared click listener; [actionIndex] selects which handler runs for [target].
 */
class ViewClickDispatcher(
    val target: Any,
    val actionIndex: Int,
) : View.OnClickListener {
    /**
     * Every branch casts target with as, so pairing an index with a target of another type throws
     * ClassCastException at click time, not at construction. The clicked view is used only by the
     * cart branch for haptic feedback; all other branches act purely on target.
     */
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                activity.onBackPressed()
            }
            1 -> {
                val holder = target as FabItemViewHolder
                val data = holder.data
                // The holder's data may be null when nothing is bound, and the click is then
                // dropped; otherwise the adapter position is read at click time and passed with
                // the data.
                if (data != null) {
                    holder.interaction.onFabItemClicked(data, holder.adapterPosition)
                }
            }
            2 -> {
                val fragment = target as DateRangePickerFragment
                fragment.dismiss()
            }
            3 -> {
                val dialog = target as ZCustomAlertDialog
                // The dialog's action listener is called with a null argument, so it receives no
                // specific action; nothing happens if the view model or its listener is null.
                dialog.viewModel?.clickListener?.onActionClicked(null)
            }
            4 -> {
                val toolbar = target as GenericFaqToolbar
                val interaction = toolbar.interaction
                // The left action is forwarded only when an interaction is attached to the
                // toolbar.
                if (interaction != null) {
                    toolbar.toolbarModel?.leftAction
                    interaction.onLeftActionClicked()
                }
            }
            5 -> {
                val sheet = target as FiltersBottomSheet
                sheet.dismiss()
            }
            6 -> {
                // Back is delegated to the host only when it is an AppCompatActivity; any other
                // host, or a detached fragment, ignores the click.
                val fragment = target as GenericListingFragment
                (fragment.activity as? AppCompatActivity)?.onBackPressed()
            }
            7 -> {
                val sheet = target as BaseOTPBottomSheet
                // Tracking runs before the action is checked, so the bottom button tap is logged
                // even when it has no click action.
                val trackingHelper = AtomicInitHolder.providerRegistry?.atomicProviderHelper()
                if (trackingHelper != null) {
                    trackingHelper.trackButtonClick(sheet.otpData?.bottomButton?.buttonData)
                }
                val clickAction = sheet.otpData?.bottomButton?.buttonData?.clickAction
                if (clickAction != null) {
                    // Only API-call actions get a post body built from the OTP; other action types
                    // are resolved unchanged.
                    val apiCallActionData = clickAction.actionData as? ApiCallActionData
                    if (apiCallActionData != null) {
                        sheet.viewModel()
                        val otp = sheet.otpEditText.text.toString()
                        val postParams = sheet.otpData?.postParams
                        // Post body carries the entered OTP and the hash from the sheet data
                        val body = LinkedHashMap<String, String?>()
                        // LinkedHashMap keeps otp ahead of hash when the map is serialized, so the
                        // body reads like {"otp":"1234","hash":...} for an entered code 1234.
                        body["otp"] = otp
                        body["hash"] = postParams
                        // The body is written onto the action data held in the sheet's otpData, so
                        // each tap replaces it with the OTP text current at that moment.
                        apiCallActionData.postBody = JSONObject(body as Map<*, *>).toString()
                    }
                    // With no context the action is not resolved, although tracking and the post
                    // body update have already happened.
                    val context = sheet.context
                    if (context != null) {
                        ActionItemResolver.resolve(
                            sheet.resolverKey, clickAction, null, Listener(sheet), context,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null, 1940
                        )
                    }
                }
            }
            8 -> {
                val activity = target as DetailedScratchCardActivity
                ListUtils2.finishActivity(activity)
                // overridePendingTransition applies to the transition that is pending, so it is
                // set immediately after the finish request to give this screen a fade exit.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            9 -> {
                val holder = target as GoldToggleHolder
                // The holder's click flips the switch directly rather than reading or setting a
                // value.
                holder.toggleSwitch.toggle()
            }
            10 -> {
                val footerView = target as AutoSuggestFooterView
                val interaction = footerView.interaction
                if (interaction != null) {
                    // Prefer the footer button's action, fall back to the footer's own action
                    val clickAction = footerView.currentData?.footerData?.button?.clickAction
                        ?: footerView.currentData?.footerData?.clickAction
                    // Example: if the footer has a button whose clickAction is A and its own
                    // clickAction is B, A is sent; with no button, or a button without an action,
                    // B is sent; with neither, null is forwarded.
                    interaction.onFooterActionClicked(clickAction)
                }
            }
            11 -> {
                val holder = target as SearchResultViewHolder
                val data = holder.data
                val clickAction = data?.clickAction
                // Only deeplink actions yield a URL; any other action type, or missing data,
                // leaves url null.
                val url = (clickAction?.actionData as? DeeplinkActionData)?.url
                val safeUrl = CommonsHelper.getSafeString(url)
                // If the URL comes out empty, the click is ignored even when a search interaction
                // is attached.
                if (!TextUtils.isEmpty(safeUrl)) {
                    val searchInteraction = holder.searchInteraction
                    if (searchInteraction != null) {
                        data?.recentSearchData
                        val secondaryClickActions = data?.secondaryClickActions
                        // The postback params come from the same deeplink action that supplied the
                        // URL, read again from data.
                        val deeplinkActionData = data?.clickAction?.actionData as? DeeplinkActionData
                        searchInteraction.onSearchResultClicked(
                            safeUrl, deeplinkActionData?.postbackParams, secondaryClickActions
                        )
                    }
                }
            }
            12 -> {
                val fragment = target as V2FiltersBottomSheetFragment
                // Apply is triggered on the view model before the sheet is dismissed; with a null
                // view model the sheet still closes without applying.
                fragment.viewModel?.onApplyClicked()
                fragment.dismissBottomSheet()
            }
            13 -> {
                val fragment = target as ZStoriesParentFragment
                // Finishing the host activity closes the whole stories screen, not just the
                // current story.
                fragment.activity?.finish()
            }
            14 -> {
                val fragment = target as ZStoryFragmentType2
                // A story that has already ended is reopened through the story interaction;
                // otherwise the tap pauses the running story and notifies the listener.
                if (fragment.storyEnded) {
                    fragment.storyInteraction?.openStory(fragment.storyData)
                } else {
                    // Progress is marked as interrupted and stopped first; the steps below then
                    // log the tap, detach and release the video, and pause the animator.
                    fragment.userInterrupted = true
                    fragment.progressRunning = false
                    fragment.progressAnimator?.cancel()
                    val providerRegistry = io.perfmark.AppHolder.atomicProvider
                    if (providerRegistry != null) {
                        val trackingHelper = providerRegistry.atomicProviderHelper()
                        val playerHelper = fragment.videoViewModel?.playerHelper
                        // The position falls back to 0 when there is no player helper; the
                        // playback state is stringified, so a missing video view model is logged
                        // as "null".
                        val position = if (playerHelper != null) playerHelper.getPlaybackInfo().position else 0L
                        trackingHelper.trackEvent(
                            fragment.storyData,
                            "tap3",
                            mapOf(
                                "var3" to position,
                                "var7" to fragment.videoViewModel?.getPlaybackState().toString()
                            )
                        )
                    }
                    val observer = fragment.videoViewModel
                    if (observer != null) {
                        // The video view model is unregistered from the fragment lifecycle before
                        // onDestroy is called on it directly.
                        fragment.lifecycle.removeObserver(observer)
                    }
                    fragment.videoViewModel?.onDestroy()
                    fragment.progressAnimator?.pause()
                    // The listener is told of the tap last, after playback and progress have been
                    // stopped.
                    fragment.storyListener?.onStoryTapped()
                }
            }
            15 -> {
                val fragment = target as ZStoryFragmentType5
                fragment.onStoryClicked()
            }
            16 -> {
                val fragment = target as ZStoryFragmentType6
                val activity = fragment.activity
                // Work happens only while the host activity is alive, since requireActivity below
                // throws when the fragment has no activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val providerRegistry = io.perfmark.AppHolder.atomicProvider
                    if (providerRegistry != null) {
                        providerRegistry.atomicProviderHelper().trackButtonClick(
                            fragment.storyData?.buttonData,
                            mapOf("type" to "button_tap")
                        )
                    }
                    // A new interaction provider is built on each tap, tied to this story's page
                    // id and a fixed source key, then handles the button's click action.
                    val interactionProvider = CommonsSnippetInteractionProvider(
                        fragment.pageId,
                        fragment.requireActivity(),
                        "key_interaction_source_story_type_6"
                    )
                    interactionProvider.handleClickAction(fragment.storyData?.buttonData?.clickAction)
                }
            }
            17 -> {
                val activity = target as CameraActivity
                activity.onBackPressed()
            }
            18 -> {
                val holder = target as CameraPreviewHolder
                val item = holder.item
                if (item != null) {
                    holder.listener.onItemClicked(item)
                }
            }
            19 -> {
                val helper = target as VideoPlayerHelper
                // The playing state is read once: a playing video is paused and its play request
                // cleared; otherwise the helper prepares for playback before the view model starts
                // it.
                val isPlaying = helper.vm.isPlaying()
                val vm = helper.vm
                if (isPlaying) {
                    vm.player?.pause()
                    vm.isPlayRequested = false
                } else {
                    helper.prepareForPlayback()
                    vm.playVideo()
                }
            }
            20 -> {
                val fragment = target as GenericCartFragment
                val checkoutButtonData = fragment.getViewModel().cartPageResponse?.checkoutButtonData
                // The clicked view gives keyboard-tap haptic feedback before any tracking or
                // action handling.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                val trackingHelper = AtomicInitHolder.providerRegistry?.atomicProviderHelper()
                if (trackingHelper != null) {
                    trackingHelper.trackButtonClick(checkoutButtonData)
                }
                val actionType = checkoutButtonData?.clickAction?.actionType
                // The loader is shown only for place_order actions, but the click action is handed
                // to the fragment for every type, null included.
                if (actionType == "place_order") {
                    fragment.binding?.checkoutButton?.showLoader(true)
                }
                fragment.handleActionItem(checkoutButtonData?.clickAction)
            }
            21 -> {
                val activity = target as CallbackActivity
                val type = activity.footerButton?.buttonAction?.type
                // The footer type is tracked even when null; in that case nothing else runs after
                // tracking.
                ChatTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", type, null, null)
                val buttonType = activity.footerButton?.buttonAction?.type
                if (buttonType != null) {
                    when (buttonType) {
                        "retry_callback" -> {
                            // Retry asks the view model to restart the callback with the RETRY
                            // type.
                            activity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RETRY)
                        }
                        "cancel_callback" -> {
                            val builder = ChatSDKDialogFragment.Builder(activity)
                            val alertData = activity.cancelAlertData
                            // Cancel builds a confirmation dialog from cancelAlertData; if that
                            // data is missing the dialog still shows, with null content, and
                            // isBlocking defaults to false.
                            builder.viewData = ChatSDKDialogViewData(
                                alertData?.image,
                                alertData?.title,
                                null,
                                alertData?.positiveAction,
                                alertData?.neutralAction,
                                alertData?.isBlocking ?: false
                            )
                            builder.listener = CallbackCancelDialogListener(activity)
                            ChatSDKDialogFragment.Builder.show(builder)
                        }
                        else -> {
                            // Any other footer type goes to the chat action handler only while the
                            // activity is alive, with the activity passed both as context and as
                            // callback.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ChatActionHandler.handleAction(
                                    activity, activity.footerButton?.buttonAction, activity
                                )
                            }
                        }
                    }
                }
            }
            22 -> {
                val activity = target as ChatSdkShareLocationActivity
                ChatTracker.trackEvent("LOCATION_MY_LOCATION_CLICKED", null, null, null)
                activity.requestCurrentLocation(true)
            }
            23 -> {
                val activity = target as FeedbackActivity
                val container = activity.questionsContainer
                if (container != null) {
                    // Focus is cleared from every question's answer field; children that are not
                    // FeedbackQuestionView, or that have no answer field, are skipped.
                    for (i in 0 until container.childCount) {
                        val questionView = container.getChildAt(i) as? FeedbackQuestionView
                        if (questionView != null) {
                            val answerEditText = questionView.answerEditText
                            if (answerEditText != null) {
                                ChatUiHelper.clearEditTextFocus(activity, answerEditText)
                            }
                        }
                    }
                }
                val ratingName = activity.viewModel?.getSelectedRating()?.ratingName
                val viewModel = activity.viewModel
                // Answers keyed by question id, serialized for tracking
                val answers = if (viewModel != null) {
                    val answerMap = HashMap<String, String?>()
                    val questions = viewModel.repo.feedback?.selectedFeedbackRating?.questions
                    if (questions != null) {
                        for (question in questions) {
                            val questionId = question.questionID.toString()
                            // Example: a text question with id 7 and answer ok maps "7" to "ok"; a
                            // multiselect with options tagged a and b selected maps to the JSON of
                            // ["a","b"]; a select question without options maps to null, and any
                            // other type to an empty string.
                            val answer = when (question.questionType) {
                                "text" -> question.textAnswer
                                "multiselect", "singleSelect" -> {
                                    val options = question.options
                                    if (options != null) {
                                        ChatJsonUtils.toJsonString(
                                            options.filter { it.selected }.map { it.tag.toString() }
                                        )
                                    } else {
                                        null
                                    }
                                }
                                else -> ""
                            }
                            answerMap[questionId] = answer
                        }
                    }
                    ChatJsonUtils.toJsonString(answerMap)
                } else {
                    null
                }
                val selectedData = activity.viewModel?.getSelectedRating()?.selectedData
                // Values are stringified, so a missing rating name, answer map or selected data
                // appears as "null" in the payload.
                ChatTracker.trackEventWithPayload(
                    "CLICKED_FEEDBACK_SUBMIT",
                    mapOf(
                        "var1" to ratingName.toString(),
                        "var2" to answers.toString(),
                        "var3" to selectedData.toString(),
                        "feedback_id" to activity.feedbackId.toString()
                    )
                )
                val submitViewModel = activity.viewModel
                if (submitViewModel != null) {
                    val sessionId = activity.sessionId
                    val feedbackId = activity.feedbackId
                    val questionnaire = ArrayList<Questionnaire>()
                    val repo = submitViewModel.repo
                    val questions = repo.feedback?.selectedFeedbackRating?.questions
                    if (questions != null) {
                        for (question in questions) {
                            // Only selected options with non-null ids are kept; a question without
                            // options is sent with null ids alongside its text answer.
                            val selectedIds = question.options
                                ?.filter { it.selected }
                                ?.mapNotNullTo(ArrayList()) { it.id }
                            questionnaire.add(Questionnaire(question.questionID, selectedIds, question.textAnswer))
                        }
                    }
                    val ratingId = repo.feedback?.selectedFeedbackRating?.id
                    val feedbackRatingId = repo.feedback?.selectedFeedbackRating?.feedbackRatingId
                    // Every question of the selected rating is submitted, answered or not; with a
                    // null view model no submission is made, although tracking has already run.
                    repo.submitCsat(SubmitCSAT(sessionId, feedbackId, ratingId, feedbackRatingId, questionnaire))
                }
            }
            24 -> {
                val activity = target as NewTicketActivity
                ChatTracker.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED", null, null, null)
                // The keyboard is hidden before the view model is asked to submit.
                ChatUiHelper.hideKeyboard(activity, activity)
                activity.viewModel?.onSubmitClicked()
            }
            25 -> {
                val fragment = target as ChatMainWindowFragment
                ChatTracker.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED", null, null, null)
                // The session restart is tracked first and then requested from the view model;
                // without a view model only the event is logged.
                fragment.viewModel?.restartSession()
            }
            26 -> {
                val fragment = target as ItemSelectionV2Fragment
                ChatTracker.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED", null, null, null)
                // The back press is tracked and then handed to the chat UI helper for this
                // fragment.
                ChatUiHelper.onFragmentBackPressed(fragment)
            }
            27 -> {
                val fragment = target as ReadReceiptsFragment
                (fragment.activity as? AppCompatActivity)?.onBackPressed()
            }
            28 -> {
                val fragment = target as ChatSDKDialogFragment
                // The dialog fragment passes itself to its listener; with no listener the click
                // does nothing.
                fragment.dialogListener?.onDialogButtonClicked(fragment)
            }
            else -> {
                // Any index not matched above, including negative ones, lands here and must come
                // with an AgentDetailsView target; the click is forwarded only if an interaction
                // is set.
                val agentDetailsView = target as AgentDetailsView
                agentDetailsView.interaction?.onAgentDetailsClicked()
            }
        }
    }
}
