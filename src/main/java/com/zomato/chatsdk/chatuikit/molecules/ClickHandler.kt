/*
 * Routes a click to one of many screens, snippets and views, chosen by the integer code given at
 * construction. Each branch casts `target` to one fixed type and then calls that object's
 * interaction, listener, view model or activity. The code and target never change after
 * construction, so one instance always drives the same branch. A target of the wrong type throws
 * `ClassCastException` on the first click. Codes 0 to 28 each name a type, and any other value
 * falls through to the `TagInputLayout` branch.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ActionSnippet
import com.zomato.chatsdk.chatuikit.snippets.AttachmentSnippet
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.InteractionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageBubbleSnippet
import com.zomato.crystal.v3.views.CrystalMapViewV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyResponse
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2Snippet
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewHost
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.ui.atomiclib.utils.CommonUtils

/**
 * Shared click listener; [clickType] selects which handler runs on [target].
 */
class ClickHandler(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * The clicked view is only read by branches 8, 11, 17 and 23. Branches 11, 17 and 23 use
     * `view!!`, so a null view throws there. Branch 8 passes a null view on unchanged, and every
     * other branch ignores it.
     */
    override fun onClick(view: View?) {
        // Each case reads state from `target` at click time, not at construction, so it always
        // sees the latest bound data.
        when (clickType) {
            // No null checks happen here; the cast alone decides whether this branch works.
            0 -> {
                (target as AgentDetailsActionHandler).handleClick()
            }
            1 -> {
                val audioItemVH = target as AudioItemVH
                // Nothing happens when the item has no bound data or no interaction is set.
                audioItemVH.audioItemData?.let {
                    audioItemVH.interaction?.onAudioItemClicked(it)
                }
            }
            2 -> {
                val attachmentSnippet = target as AttachmentSnippet
                // A null `attachmentData` still reaches `onMediaClicked`, as a null media list.
                attachmentSnippet.interaction?.onMediaClicked(attachmentSnippet.attachmentData?.mediaList)
            }
            3 -> {
                val bubbleSnippet = target as BubbleSnippet
                // The bubble callback runs only when both the data and the interaction are
                // non-null.
                bubbleSnippet.bubbleData?.let {
                    bubbleSnippet.interaction?.onBubbleClicked(it)
                }
            }
            4 -> {
                // The send callback fires only if the interaction also implements
                // `ChatInputListener`. Any other interaction type makes the click a silent no-op.
                // The current field text and reply data are read at this moment.
                val snippet = target as ChatInputSnippet
                (snippet.interaction as? ChatInputSnippet.ChatInputListener)?.onSendClicked(
                    "${snippet.inputTextField?.text}",
                    snippet.getReplyData()
                )
            }
            5 -> {
                val interactionSnippet = target as InteractionSnippet
                // `currentData` is passed as is, so it can be null.
                interactionSnippet.interaction?.onSnippetClicked(interactionSnippet.currentData)
            }
            6 -> {
                val actionSnippet = target as ActionSnippet
                // The first argument is always null; only the action data identifies what was
                // clicked.
                actionSnippet.interaction?.onActionClicked(null, actionSnippet.actionData)
            }
            // The image is marked for download and redrawn before the interaction is told about
            // the click. `bubbleData` is read again for the second step, so both steps use the
            // value current at the time of the click.
            7 -> {
                val imageSnippet = target as ZiaImageBubbleSnippet
                imageSnippet.bubbleData?.let {
                    it.shouldDownload = true
                    imageSnippet.updateImage(it)
                }
                imageSnippet.bubbleData?.let {
                    imageSnippet.interaction?.onImageClicked(it)
                }
            }
            8 -> {
                // The order runs from the map fragment's own recenter, to the external listener,
                // to hiding the button. The button stays hidden until other code shows it again.
                val mapView = target as CrystalMapViewV3
                mapView.mapFragment?.onRecenterClicked()
                mapView.recenterClickListener?.onClick(view)
                mapView.recenterButton.visibility = View.GONE
            }
            9 -> {
                val fragment = target as CrystalTopFragmentV3
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Both coordinates fall back to "" when any link in the chain is null. For
                    // example, a latitude of 12.5 becomes "12.5", and a missing customer gives "",
                    // "". The call is skipped entirely when there is no view model.
                    val latitude = viewModel.crystalMapLiveData?.value?.customerDetails?.latitude?.toString() ?: ""
                    val longitude = fragment.viewModel?.crystalMapLiveData?.value?.customerDetails?.longitude?.toString() ?: ""
                    viewModel.onCustomerLocationClicked(latitude, longitude)
                }
            }
            10 -> {
                val headerView = target as CrystalHeaderView
                headerView.data?.let {
                    // The current collapsed flag is inverted. A header with `collapsed = true`
                    // reports `false` with the source "button"; the interaction decides what to do
                    // with it.
                    headerView.interaction?.onHeaderToggled("button", !it.collapsed)
                }
            }
            11 -> {
                val activity = target as Dining360Activity
                // The haptic tap runs before the reset, and it needs a non-null view.
                view!!.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                activity.panoramaView?.M()?.reset()
            }
            12 -> {
                val fragment = target as ExperiencePageFragment
                val interaction = fragment.listener
                // Branches 12, 13 and 15 share one rule. A set listener handles the click. Without
                // one, the click becomes a back press, but only while the fragment is added and
                // its activity is neither finishing nor destroyed. Otherwise the click is dropped.
                if (interaction != null) {
                    interaction.onAction()
                } else if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            13 -> {
                val fragment = target as SmartViewFragment
                val interaction = fragment.listener
                if (interaction != null) {
                    interaction.onSmartViewDismissed()
                } else if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            14 -> {
                val activity = target as SneakPeakActivity
                // Tracking is skipped when no provider is registered. The activity exits in either
                // case.
                val provider = io.perfmark.AppHolder.atomicProvider
                if (provider != null) {
                    provider.tracker().trackIconClick(activity.initModel?.data?.rightIconData)
                }
                CommonUtils.exitActivity(activity)
                // The transition is overridden right after the exit call, so it replaces the
                // default closing animation.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            15 -> {
                val fragment = target as TrBookingFragment
                val interaction = fragment.interaction
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            16 -> {
                val fragment = target as HCLobbyFragment
                // A null view model or response leaves `clickAction` null. `handleActionItemData`
                // then receives null, or is not called at all when the view model itself is null.
                val clickAction = (fragment.viewModel?.currentResponse?.value as HCLobbyResponse?)
                    ?.headerData?.bottomButton?.clickAction
                fragment.viewModel?.handleActionItemData(clickAction, null)
            }
            17 -> {
                val toolbar = target as TriviaToolbar
                val interaction = toolbar.interaction
                // The toolbar does nothing unless an interaction is set.
                if (interaction != null) {
                    // The second right icon is the one bound to this listener
                    val rightIconData = toolbar.toolbarData?.rightIconArray?.let { CommonUtils.safeGet(1, it) }
                    interaction.onRightIconClicked(view!!, rightIconData)
                }
            }
            18 -> {
                val snippet = target as LocationSnippetInputType2Snippet
                // A missing right button or click action passes null to `handleClickAction`.
                snippet.handleClickAction(snippet.data?.rightButtonData?.clickAction)
            }
            19 -> {
                val snippet = target as LocationSnippetType2Snippet
                // `snippetData` is passed even when it is null.
                snippet.listener?.onLocationSnippetType2RightIconClicked(snippet.snippetData)
            }
            20 -> {
                (target as UserAddressesActivity).onCloseClicked()
            }
            21 -> {
                (target as LocationCorrectionPromptFragment).dismiss()
            }
            22 -> {
                (target as NewUserLocationActivity).finish()
            }
            23 -> {
                val itemView = target as LocationItemView
                // The item forwards the clicked view itself, so a null view throws before the
                // interaction is consulted.
                itemView.interaction?.onItemClicked(view!!)
            }
            24 -> {
                val activity = target as LocationSearchActivity
                // The back-press source is set before `onBackPressed`, so the activity's back
                // handling can read it as `Background`.
                activity.backPressSource = LocationSearchActivity.BackPressSource.Background
                activity.onBackPressed()
            }
            25 -> {
                val fragment = target as LocationSearchFragment
                // The interaction is held weakly; once it has been collected, the click is
                // ignored.
                val interaction = fragment.interactionReference?.get()
                if (interaction != null) {
                    interaction.searchHandler().handleBackClick()
                }
            }
            26 -> {
                (target as SaveSharedAddressActivity).getViewModel().onCloseButtonClicked()
            }
            27 -> {
                val viewModel = (target as MediaPreviewActivity).viewModel
                val source = viewModel.mediaSource()
                val bundle = viewModel.bundle
                // Three outcomes exist. First, an external share with no "res_id" (the default is
                // -1) goes to restaurant selection if the user is logged in, or to the login page
                // otherwise. Second, PHOTO_UPLOAD, and an external share that carries a res_id,
                // both upload the selected photos. Third, every other source returns a result.
                if (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && bundle.getInt("res_id", -1) == -1) {
                    if (CommonLib.isUserLoggedIn()) {
                        val activity = (viewModel.navigator as MediaPreviewHost).activity
                        val intent = Intent(activity, ChooseRestaurantActivity::class.java)
                        intent.putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT)
                        activity.startActivityForResult(intent, 3)
                    } else {
                        val activity = (viewModel.navigator as MediaPreviewHost).activity
                        CommonLib.openLoginPage(false, activity, "ReviewPage", null)
                    }
                } else {
                    val photoSelection = viewModel.photoSelection
                    // In this else branch an external share always has a res_id, so the `res_id ==
                    // -1` check here is false. For example, an external share with res_id 42 fails
                    // this condition and takes the upload path.
                    if (source != SelectMediaSource.PHOTO_UPLOAD &&
                        (source != SelectMediaSource.EXTERNAL_PHOTO_SHARE || bundle.getInt("res_id", -1) == -1)
                    ) {
                        // Write-review sources hand the chosen photos back through `MediaUtils`.
                        // Other sources only set RESULT_OK and finish.
                        if (source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                            MediaUtils.returnSelectedPhotos(
                                photoSelection.selectedPhotos(),
                                (viewModel.navigator as MediaPreviewHost).activity
                            )
                        } else {
                            val activity = (viewModel.navigator as MediaPreviewHost).activity
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    } else {
                        val resName = bundle.getString("res_name")
                        val resId = bundle.getInt("res_id", -1)
                        val photos = photoSelection.selectedPhotos()
                        val uploadManager = UploadManager.getInstance()
                        // Upload objects are built from the selected photos, the restaurant id and
                        // the name.
                        val uploadObjects = UploadManager.createUploadObjects(photos, resId, resName, 0, -1)
                        // The upload is skipped when no objects are produced. The activity still
                        // finishes with RESULT_OK either way.
                        if (uploadObjects != null) {
                            uploadManager.uploadPhotos(resId, resName, "", uploadObjects)
                        }
                        val activity = (viewModel.navigator as MediaPreviewHost).activity
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
            28 -> {
                (target as ZGalleryPhotoRow).interaction?.onPhotoRowClicked()
            }
            else -> {
                // This branch catches every code outside 0 to 28. Focus is set before the listener
                // runs, so the listener sees the layout already focused.
                val layout = target as TagInputLayout
                layout.setFocus(true)
                layout.listener?.onTagInputClicked()
            }
        }
    }
}
