/*
 * Routes a tap to one of many screen-specific handlers, picked by an integer selector that is
 * fixed when the listener is built. Each branch casts the untyped target and payload to the pair
 * of types it expects, then calls into that fragment, activity, view holder, snippet or view
 * model. Most branches either forward a click action or notify a listener, and some also record a
 * click with the tracker from AppHolder.atomicProvider when one is set. A selector outside 0 to 28
 * falls into the final branch. A selector paired with the wrong objects fails with a
 * ClassCastException only when the view is tapped.
 */
package com.zomato.chatsdk.views

import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import com.google.android.gms.maps.model.LatLng
import com.application.zomato.R
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.utils.ChatAnimationUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.experiences.BottomContainer
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.experiences.TopContainer
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ParagraphItemVM
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ParagraphVRListener
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.animations.ProgressIndicatorUtils
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionType10Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponType1Listener
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponType1Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CrystalGenericSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalType4Snippet
import com.zomato.ui.lib.utils.FeedbackAnimator
import com.zomato.zdatakit.interfaces.LikeCallback
import io.perfmark.AppHolder
import unnamed.AppUtils

/**
 * Holds no state apart from the three constructor values, so one instance can serve repeated
 * clicks. The creator must pair each selector with the target and payload types that its branch
 * casts to. For most selectors the target is the receiver and the payload is the data, but
 * selectors 3, 7, 9 and 27 swap these roles.
 */
class DispatchingClickListener(val selector: Int, val target: Any?, val payload: Any?) : View.OnClickListener {


    /**
     * The view argument must be non-null for selectors 0, 4 and 12, which dereference it with !!.
     * Selector 23, when the user is logged in, passes the view on as it is.
     */
    override fun onClick(view: View?) {
        when (selector) {


            0 -> {
                // This FeedbackRateView comes from this package, which is a different class from
                // the one used by selector 2.
                val chatRateView = target as FeedbackRateView
                val feedbackRatingViewData = payload as FeedbackRatingViewData

                // When the rate view is not selectable the tap does nothing at all: no animation,
                // no listener call and no redraw.
                if (chatRateView.isSelectable) {

                    // Creates the shared ChatAnimationUtils instance on first use and keeps it for
                    // later clicks.
                    if (ChatAnimationUtils.instance == null)
                        ChatAnimationUtils.instance = ChatAnimationUtils()

                    ChatAnimationUtils.instance!!.playClickAnimation(view,0.70F, .20F, .10F)

                    ChatUiHelper.applyClickFeedback(view!!)

                    // Selecting works like a radio group. Tapping an unselected item clears every
                    // item and then flips this one to true. Tapping the item that is already
                    // selected leaves it selected, so a second tap never deselects. Example: items
                    // A, B and C with B selected, and the user taps C; all three become false,
                    // then C becomes true.
                    if (!feedbackRatingViewData.selected) {
                        chatRateView.items?.forEach { data -> data.selected = false }
                        feedbackRatingViewData.selected = !feedbackRatingViewData.selected

                    }
                    // The listener is called even when the tapped item was already selected.
                    chatRateView.listener?.onFeedbackRateClicked(feedbackRatingViewData)

                    // Redraws each child from the item at the same index, so the child order must
                    // match the items list. Children that are not ImageViews are skipped.
                    // Continuing the example, child 2 gets C's selectedData while children 0 and 1
                    // get their unSelectedData.
                    chatRateView.items?.forEachIndexed { index, it ->
                        val child = chatRateView.getChildAt(index)
                        if (child is ImageView) {
                            AtomicViewUtils.setImageData(
                                child,
                                (if (it.selected) it.selectedData else it.unSelectedData)
                            )
                        }
                    }
                }
            }


            1 -> {

                val crystalFragment = target as CrystalFragmentV3
                crystalFragment.onHeaderClicked(payload as HeaderData)

            }

            2 -> {
                val chatRateView = target as com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
                val feedbackRatingViewData = payload as FeedbackRateItem

                // Creates a new FeedbackAnimator on every click rather than reusing one. The
                // animation runs before the view is told about the item.
                FeedbackAnimator().playClickAnimation(view,.85F,.1F,.05F)

                chatRateView.onFeedbackRateItemClicked(feedbackRatingViewData)

            }

            3 -> {
                val iconData = target as IconData
                val dining360Activity = payload as Dining360Activity

                // Tracking is skipped when no atomic provider is registered, but the click action
                // is handled either way.
                val trackingProvider = AppHolder.atomicProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker().trackClick(iconData)
                }
                // The call does nothing when the activity has no view model yet.
                dining360Activity.viewModel?.handleDining360ClickActions(iconData.clickAction, null)
            }

            4 -> {
                val experiencePageFragment = target as ExperiencePageFragment
                val bottomContainer= payload as BottomContainer
                // The haptic tap comes first, then the button's action, and the tracking call
                // comes last. The tracker receives the button even when it is null.
                view!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                ExperiencePageFragment.handleActionClick(bottomContainer.button?.clickAction, experiencePageFragment.activity)
                val trackingProvider = AppHolder.atomicProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker().trackClick(bottomContainer.button)
                }
            }

            5 -> {
                val experiencePageFragment = target as ExperiencePageFragment
                val topContainer = payload as TopContainer

                // Unlike selector 4, this top-container click has no haptic feedback and no
                // tracking.
                ExperiencePageFragment.handleActionClick(topContainer.infoContainer.clickAction, experiencePageFragment.activity)


            }


            6 -> {
                val diningMapsFragment = target as DiningMapsFragment
                diningMapsFragment.onImageClicked(payload as ImageData)
            }

            7 -> {
                val iconData = target as IconData
                val diningMapsFragment = payload as DiningMapsFragment

                val trackingProvider = AppHolder.atomicProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker().trackClick(iconData)
                }
                // The map is refreshed before either path below runs, whether or not the location
                // kit is enabled.
                diningMapsFragment.refreshMap()
                // With the location kit enabled, the icon's own click action is ignored. The map
                // hides its location action view and centres on the device location instead.
                if (LocationKitUtils.isLocationKitEnabled()) {
                    diningMapsFragment.locationActionView?.visibility = View.GONE
                    // Reads the current location twice, once for each coordinate, and asserts it
                    // non-null both times.
                    val latLng = LatLng(
                        LocationKitUtils.getCurrentLocation()!!.coordinates.latitude,
                        LocationKitUtils.getCurrentLocation()!!.coordinates.longitude
                    )

                    val cameraPosition = diningMapsFragment.googleMap?.cameraPosition

                    // LatLng compares by value, so the camera moves, at zoom 15, only when there
                    // is no map yet or its target differs from the device position. Example: if
                    // the camera already sits on exactly these coordinates, no move is made.
                    if (cameraPosition == null || cameraPosition.target != latLng) {
                        diningMapsFragment.moveCamera(latLng, 15f)
                    }
                } else {
                    // Without the location kit, a missing click action means nothing further
                    // happens.
                    iconData.clickAction?.let {clickAction ->
                        diningMapsFragment.viewModel?.handleMapClickActions(clickAction,diningMapsFragment.activity)
                    }
                }

            }

            8 -> {

                val diningSearchV14Fragment = target as DiningSearchV14Fragment
                // The payload is the search text, and it is passed unchanged to every trackSearch
                // call below.
                val s = payload as String
                // Chooses one of three outcomes. With no action type, the search is tracked with a
                // null action. With OpenSearchClickActionData, it is tracked with the search bar's
                // action item. With any other action data, the action is handed to the search view
                // model instead of being tracked.
                if (diningSearchV14Fragment.searchBarData?.actionItemData?.actionType == null) {
                    diningSearchV14Fragment.trackSearch(
                        null,
                        diningSearchV14Fragment.searchBarData?.trackingDataList,
                        s,
                        diningSearchV14Fragment.searchViewModel().enableAutoCompleteFlag
                    )
                } else {
                    if (diningSearchV14Fragment.searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                        diningSearchV14Fragment.trackSearch(
                            diningSearchV14Fragment.searchBarData?.actionItemData,
                            diningSearchV14Fragment.searchBarData?.trackingDataList,
                            s,
                            diningSearchV14Fragment.searchViewModel().enableAutoCompleteFlag
                        )
                    } else {
                        diningSearchV14Fragment.searchViewModel().handleClickAction(
                            diningSearchV14Fragment.searchBarData?.actionItemData
                        )
                    }
                }

            }

            9 -> {
                val iconData = target as IconData
                val zPayDiningStatusFragment= payload as ZPayDiningStatusFragment
                val trackingProvider = AppHolder.atomicProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker().trackClick(iconData)
                }
                // The click action goes to the fragment's interaction with a null second argument.
                // Nothing happens past tracking if the interaction is unset.
                zPayDiningStatusFragment.interaction?.handleClickAction(iconData.clickAction,null)

            }


            10 -> {

                val hcGamePlayFragment = target as HCGamePlayFragment
                val tooltipData = payload as TooltipDataType3
                // The action comes from the tooltip's bottom image and may be null when that image
                // or its action is missing.
                hcGamePlayFragment.handleActionClick(tooltipData.bottomImage1Data?.clickAction)

            }

            11 -> {

                val hcGamePlayFragment = target as HCGamePlayFragment
                val gameButtonDataType1 = payload as GameButtonDataType1
                hcGamePlayFragment.handleActionClick(gameButtonDataType1.clickAction)

            }


            12 -> {
                val hcGamePlayFragment = target as HCGamePlayFragment
                // The payload may be null, in which case the fragment receives a null action.
                val gameButtonData = payload as ImageData?

                hcGamePlayFragment.handleActionClick(gameButtonData?.clickAction)
                // Haptic feedback is switched on first, because performHapticFeedback has no
                // effect on a view whose haptic feedback is disabled.
                view!!.isHapticFeedbackEnabled = true
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }

            13 -> {
                val hcRoomFragment = target as HCRoomFragment
                val data = payload as HCRoomState
                // The first game button shows loading before the room action runs. Any path to the
                // enabled button's action can be null, and the fragment then receives null.
                hcRoomFragment.firstGameButton?.setLoading(true)
                val clickAction = data.centerContainer?.buttonContainer1?.enabledButton?.clickAction
                hcRoomFragment.handleRoomAction(clickAction)

            }

            14 -> {
                val hcRoomFragment = target as HCRoomFragment
                // The second button is set to loading before the payload is cast, and the payload
                // may be null.
                hcRoomFragment.secondGameButton?.setLoading(true)
                val gameButtonDataType1 = payload as GameButtonDataType1?
                val clickAction = gameButtonDataType1?.clickAction
                hcRoomFragment.handleRoomAction(clickAction)

            }

            15 -> {
                val viewHolder = target as AddressViewHolder
                // Acts only when the address item's button has click action data. Only
                // DeliveryInstructionAction and GenericBottomSheetData are handled, and any other
                // action data type is ignored without casting the payload.
                if (viewHolder.item.data.buttonData != null &&
                    viewHolder.item.data.buttonData
                        ?.clickAction != null &&
                    viewHolder.item.data.buttonData
                        ?.clickAction
                        ?.actionData != null
                ) {
                    if (viewHolder.item.data.buttonData
                            ?.clickAction
                            ?.actionData is DeliveryInstructionAction
                    ) {
                        val action = viewHolder.item.data.buttonData
                            ?.clickAction
                            ?.actionData as DeliveryInstructionAction
                        (this.payload as UserAddressesActivity).openDeliveryInstructions(action)
                    } else if (viewHolder.item.data.buttonData
                            ?.clickAction
                            ?.actionData is GenericBottomSheetData
                    ) {
                        val bottomSheetData = viewHolder.item.data.buttonData
                            ?.clickAction
                            ?.actionData as GenericBottomSheetData
                        // The sheet is shown on the activity's fragment manager under a fixed tag.
                        ConsumerGenericBottomSheet.Companion.newInstance(bottomSheetData).show(
                            (payload as UserAddressesActivity).getSupportFragmentManager(),
                            "ConsumerGenericBottomSheet"
                        )
                    }
                }

            }

            16 -> {
                    val viewModel:TopSnippetViewModel = target as TopSnippetViewModel
                    val adapter:LocationSearchAdapter = payload as LocationSearchAdapter

                    // Matches the action type against a fixed string. The current-location
                    // callback receives "search" as its source.
                    if (viewModel.snippet?.clickAction?.actionType == "use_current_location") {
                        adapter.listener?.onCurrentLocationClicked("search")
                    }

                    else {
                        // Reading the lateinit communicator fails fast when it has not been set up
                        AppUtils.communicator
                        // The handler is looked up by a fixed key. When none is registered, the
                        // click is dropped.
                        val commonsKitCommunicatorImpl = CommonsInitializer
                            .getHandler("Zomato")
                        commonsKitCommunicatorImpl?.handleClickAction(viewModel.snippet?.clickAction, null, null, null)
                    }
            }

            17 -> {
                    val photosActivity:PhotosActivity= target as PhotosActivity
                    val intent = Intent(photosActivity, SelectMediaActivity::class.java)
                    // The extra is added to the caller's Bundle itself before it is copied into
                    // the intent, so that Bundle keeps the "source" entry afterwards.
                    intent.putExtras((payload as Bundle).apply { putSerializable("source", SelectMediaSource.PHOTO_UPLOAD) })
                    // The result returns to photosActivity under this request code.
                    photosActivity.startActivityForResult(intent, 2331)

            }

            18 -> {

                val textSnippet = target as ReviewTextSnippetForList
                // A null callback makes the whole tap a no-op, including the like icon toggle.
                val callback = payload as LikeCallback?
                if (callback != null) {
                    val ctx = textSnippet.context
                    val tv = textSnippet.likeTextView

                    // Despite its name, this holds the white colour int used for the unliked
                    // state.
                    val childLayout =
                        ctx.resources.getColor(R.color.color_white)
                    if (tv != null) {
                        val likeText = ctx.resources.getString(R.string.thumb_up_filled)
                        val noLikeText = ctx.resources.getString(R.string.thumb_up_empty)

                        ProgressIndicatorUtils.getInstance().playAnimation(tv)
                        // The displayed glyph decides the new state. A filled thumb becomes empty
                        // and white; any other text becomes filled and red. The animation is
                        // played before the text changes.
                        if (tv.text == likeText) {
                            tv.text = noLikeText
                            tv.setTextColor(childLayout)
                        } else {
                            tv.text = likeText
                            tv.setTextColor(
                                ctx.resources.getColor(R.color.color_iconfont_red)
                            )
                        }
                    }
                    // The callback must be a UserProfileViewModel.PhotoLikeCallback. Any other
                    // LikeCallback implementation fails here, after the icon has already toggled.
                    val likeCallback = callback as UserProfileViewModel.PhotoLikeCallback
                    val profileViewModel = likeCallback.profileViewModel
                    val photoDetails = profileViewModel.getPhotoDetails()
                    if (photoDetails != null) {
                        // Flips the stored liked flag and then reports the new value, keyed by the
                        // view model's photo id. Both steps are skipped when there are no photo
                        // details.
                        photoDetails.isLikedByUser = !photoDetails.isLikedByUser
                        val rvDataListener = likeCallback.rvDataListener
                        if (rvDataListener != null) {
                            rvDataListener.onPhotoLikeChanged(profileViewModel.photoId, photoDetails.isLikedByUser)
                        }
                    }
                }
            }

            19 -> {
                val tagLayout = target as ClickableTagsLayout
                val item = payload as ReviewTagItemData
                val clickListener=tagLayout.tagClickListener
                // The tag click is dropped when the layout has no listener.
                clickListener?.onTagClicked(item)

            }

            20 -> {
                val viewModel = target as ParagraphItemVM

                val clickAction = viewModel.data?.clickAction

                // The payload is cast only when the paragraph has a click action, so a paragraph
                // without one ignores the tap entirely.
                if (clickAction != null) {
                    val vrListener = payload as ParagraphVRListener?

                    vrListener?.onParagraphClicked(clickAction)
                }
            }


            21 -> {
                val postViewHolder=target as PostViewHolder
                val postKey= payload as String
                // The payload string is handed to the holder's listener as the post key.
                postViewHolder.listener.onPostClicked(postKey)
            }

            22 -> {
                val activty= target as ReviewActivity
                // When AppHolder.reviewsFeedCommunicator is null the click is ignored and the payload is never cast.
                val reviewFeedInit=AppHolder.reviewsFeedCommunicator
                if (reviewFeedInit != null) {
                    val buttonData= payload as ButtonData
                    reviewFeedInit.handleClickAction(activty,buttonData.clickAction)
                }
            }

            23 -> {
                val snippet = target as SocialActionSnippet
                // A logged-out user is sent to login with the "ReviewComment" source, and the
                // payload is not used. A logged-in user's tap is forwarded to the payload
                // ClickHandler with the same view.
                if (!CommonLib.isLoggedIn()) {
                    // Reading the lateinit communicator fails fast when it has not been set up
                    AppUtils.communicator
                    com.application.zomato.app.CommonLib.openLogin(
                        false,
                        kotlin.reflect.ContextUtils.getActivity(snippet.context),
                        "ReviewComment",
                        null
                    )
                } else {
                  (payload as ClickHandler).onClick(view)
                }
            }

            24 -> {
                val snippet = target as ActionSnippet
                val data = payload as ActionItemData
                // The action item goes to the snippet's interaction, and nothing happens when the
                // interaction is null.
                snippet.interaction?.handleButtonClickInteraction(data)

            }

            25 -> {
                val snippet = target as AccordionType10Snippet
                val data=payload as AccordionSnippetDataType10ExpandedContainerItemData
                // The expanded item data goes to the snippet's interaction and is dropped when
                // there is none.
                snippet.interaction?.onZAccordionSnippetType10ItemClicked(data)
            }

            26 -> {
                val snippet = target as AccordionType12Snippet
                val data = payload as AccordionSnippetDataType12.AccordionSnippetDataType12Item
                // Only the item's click action is passed on, not the whole item.
                snippet.interaction?.onAccordionSnippetType12ItemClicked(data.clickAction)
            }

            27 -> {
                // Roles are swapped for this selector. The payload is the coupon snippet whose
                // data is sent, and the target is the listener, which may be null.
                val snippet = payload as CouponType1Snippet
                val listener = target as CouponType1Listener?
                listener?.onCouponSnippetType1Clicked(snippet.data)
            }

            28 -> {
                val snippet = target as CrystalGenericSnippet
                // The tip flag is read only when the bottom button's action data is an
                // OpenTipCartAction. Any other or missing action data passes null, and the
                // interaction is still called.
                snippet.interaction?.onTipRiderButtonClicked((payload as RiderTipSnippetData).bottomButton.clickAction?.actionData?.let { it as? OpenTipCartAction }?.defaultTipFlag)
            }

            else -> {
                // Every selector not matched above lands here. This branch calls interaction
                // directly, with no null check.
                val snippet = target as CrystalType4Snippet
                val data = payload as CrystalSnippetDataType4
                snippet.interaction.onCrystalSnippetType4Clicked(data)
            }
        }
    }
}
