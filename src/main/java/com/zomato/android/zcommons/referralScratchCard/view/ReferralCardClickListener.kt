/*
 * Routes a click to one of many handlers, chosen by an integer index, that act on a target object
 * passed in at construction. Each index expects one concrete target type and casts to it, so a
 * mismatched pair throws ClassCastException at click time rather than at construction. Indices 0
 * to 28 map to fixed types, and every other value, negative ones included, falls through to the
 * document-bubble download-or-open logic. Most handlers forward to the target's own listener or
 * view model and skip the call when the needed data or listener is null.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.os.AsyncTask
import android.view.View
import android.webkit.URLUtil
import com.application.zomato.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.tasks.PhotoLoadTask
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewHolder
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsActionHandler
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.RetryViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.MessageSnippetBase
import com.zomato.ui.atomiclib.utils.ActivityUtils

/**
 * Shared click listener; [actionIndex] selects which handler runs on [target].
 */
class ReferralCardClickListener(val target: Any, val actionIndex: Int) : View.OnClickListener {

    /**
     * The view argument is ignored; only target and actionIndex decide what happens, so one
     * listener instance always performs the same action.
     */
    override fun onClick(view: View?) {
        when (actionIndex) {
            0 -> {
                // The fade transition is set right after the close call so that it applies to this
                // activity's exit.
                val activity = target as DetailedScratchCardActivityV2
                ActivityUtils.closeActivity(activity)
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }

            1 -> {
                (target as Function0<*>).invoke()
            }

            2 -> {
                (target as V2FiltersBottomSheetFragment).viewModel?.onClearClicked()
            }

            3 -> {
                (target as NitroTooltipHolder).containerView.visibility = View.GONE
            }

            4 -> {
                (target as WebViewActivity).onBackPressed()
            }

            5 -> {
                (target as ZStoriesParentFragment).activity?.finish()
            }

            6 -> {
                // Both flags are set before the progress animator is cancelled.
                val fragment = target as ZStoryFragmentType1
                fragment.isDismissed = true
                fragment.isPlaying = false
                fragment.progressAnimator?.cancel()
            }

            7 -> {
                val fragment = target as ZStoryFragmentType2
                // The activity is used only when the fragment is attached and the activity is
                // still alive; otherwise the click does nothing.
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.iconData?.let { icon ->
                        fragment.handleClickAction(
                            icon.clickAction,
                            FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                        // After the action is handed off, an action type of "dismiss" also closes
                        // the hosting activity.
                        if (icon.clickAction?.actionType == "dismiss") {
                            activity.finish()
                        }
                    }
                }
            }

            8 -> {
                val fragment = target as ZStoryFragmentType5
                fragment.listener?.onStoryClicked(fragment.storyData)
            }

            9 -> {
                val fragment = target as ZStoryFragmentType6
                fragment.listener?.onStoryClicked(fragment.storyData)
            }

            10 -> {
                val activity = target as CameraActivity
                // The communicator is notified on every click, before the image check decides
                // whether to process, deliver or finish.
                androidx.compose.ui.util.AppHelpers.communicator.onCameraActionClicked()
                val viewModel = activity.viewModel
                // A null view model, or a null or empty selection, finishes the activity without
                // returning images.
                if (viewModel != null && !viewModel.selectedImages.isNullOrEmpty()) {
                    activity.progressView?.visibility = View.VISIBLE
                    val currentViewModel = activity.viewModel
                    // When processing is wanted, the selected images are loaded on the AsyncTask
                    // thread pool and reported to photoTaskListener; otherwise they go straight to
                    // onImagesSelected.
                    if (currentViewModel != null && currentViewModel.shouldProcessImages) {
                        PhotoLoadTask(
                            activity.viewModel?.selectedImages,
                            activity.photoTaskListener,
                            activity.applicationContext
                        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        // The empty ArrayList fallback covers a view model that is null at the
                        // second read.
                        activity.onImagesSelected(currentViewModel?.selectedImages ?: ArrayList())
                    }
                } else {
                    activity.finish()
                }
            }

            11 -> {
                val holder = target as CameraPreviewHolder
                holder.itemData?.let {
                    holder.listener.onItemClicked(it)
                }
            }

            12 -> {
                val helper = target as VideoViewHelper
                // Toggles mute: a player at volume 0 is set to 100f and any other volume goes to
                // 0f; with no player, the 0f fallback picks the unmute branch but setVolume is
                // skipped.
                val currVolume = helper.playerVm.player?.volume ?: 0f
                if (currVolume == 0f) {
                    helper.playerVm.player?.setVolume(100f)
                } else {
                    helper.playerVm.player?.setVolume(0f)
                }
            }

            13 -> {
                FragmentHelper.dismiss(target as GenericCartFragment)
            }

            14 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                // Reports a null result to the listener before dismissing, so the caller learns
                // the sheet closed without input.
                fragment.listener?.onInputResult(null)
                fragment.dismiss()
            }

            15 -> {
                (target as ChatFormBottomSheetFragment).onDoneClicked()
            }

            16 -> {
                val activity = target as ChatSdkShareLocationActivity
                // The location is sent only when map, camera position and target are all non-null;
                // otherwise an event records which of the three was null.
                activity.map?.cameraPosition?.target?.let {
                    activity.viewModel?.sendLocation(it.latitude, it.longitude)
                } ?: run {
                    ChatTracker.trackEvent(
                        "API_DATA_NOT_AVAILABLE", mapOf(
                            "functionName" to "sendLocationButtonOnClick",
                            "isMapNull" to (activity.map == null).toString(),
                            "isCameraPositionNull" to (activity.map?.cameraPosition == null).toString(),
                            "LOCATION_TARGET_NULL" to (activity.map?.cameraPosition?.target == null).toString())
                    )
                }
            }

            17 -> {
                ExpandedImageActivity.finishWithResult(target as ExpandedImageActivity)
            }

            18 -> {
                val button = target as ChatFormButton
                button.listener?.onButtonClick(button.data)
            }

            19 -> {
                (target as AgentDetailsView).listener?.onClick()
            }

            20 -> {
                val iconView = target as AttachmentIconView
                // With no icon data or no icon type, the listener is never called.
                iconView.iconData?.iconType?.let {
                    iconView.listener?.onIconClicked(it)
                }
            }

            21 -> {
                (target as AgentDetailsActionHandler).performAction()
            }

            22 -> {
                val holder = target as AudioItemVH
                // Playback is paused before the listener hears about the clicked audio, even when
                // audioData is null and no listener call follows.
                holder.viewModel?.pause()
                holder.audioData?.let { holder.listener?.onAudioClicked(it) }
            }

            23 -> {
                (target as RetryViewHolder).listener?.onRetry()
            }

            24 -> {
                val holder = target as LocalMediaViewHolder
                holder.mediaData?.let { holder.listener?.onMediaClicked(it) }
            }

            25 -> {
                (target as MessageSnippetBase).interaction?.onAction()
            }

            26 -> {
                val snippet = target as BubbleSnippet
                snippet.bubbleData?.let { snippet.listener?.onBubbleClicked(it) }
            }

            27 -> {
                (target as BaseMessageInputSnippet).listener?.onInputAction()
            }

            28 -> {
                val snippet = target as ChatInputSnippet
                // The send callback fires only when interaction implements
                // ChatInputSnippet.Listener; a different or null interaction skips it.
                val listener = snippet.interaction as? ChatInputSnippet.Listener
                if (listener != null) {
                    // Text is trimmed, and a null field becomes an empty string; for example, "
                    // hi " is sent as "hi".
                    val text = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    // The audio icon type is passed only when recording is active and
                    // canRecordAudio() agrees; in every other case the send icon type is used.
                    listener.onSendMessage(
                        text,
                        snippet.replyData,
                        if (snippet.isRecording && snippet.canRecordAudio()) ChatInputSnippet.RightIconTypes.AUDIO_ICON else ChatInputSnippet.RightIconTypes.SEND_ICON
                    )
                }
                // Input is disabled and reset on every click, whether or not a send callback ran.
                snippet.setInputEnabled(false)
                snippet.resetInput()
            }

            else -> {
                // Any index outside 0 to 28 lands here, so the target must be a DocBubbleSnippet.
                val snippet = target as DocBubbleSnippet
                // A document that is already downloading ignores the click; null docData passes
                // this check but then stops at the key check.
                if (snippet.docData?.isDownloading() != true) {
                    val key = snippet.docData?.key
                    val listener = snippet.listener
                    if (key != null && listener != null) {
                        // With no cached path, a network URL marks both the data and the view as
                        // downloading and then starts the download; a non-network path is opened
                        // directly.
                        if (listener.getCachedPath(key) == null) {
                            if (URLUtil.isNetworkUrl(snippet.docData?.path)) {
                                snippet.docData?.setDownloading(true)
                                snippet.setDownloading(true)
                                snippet.docData?.let {
                                    listener.startDownload(it.internalMessageId, it.path, it.key)
                                }
                            } else {
                                snippet.docData?.displayFileName?.text?.let {
                                    listener.openFile(key, it)
                                }
                            }
                        } else {
                            // A cached file is opened by key with its display name; if the display
                            // name has no text, nothing is opened.
                            snippet.docData?.displayFileName?.text?.let {
                                listener.openFile(key, it)
                            }
                        }
                    }
                }
            }
        }
    }
}
