/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the clickId fixed at
 * construction picks a branch, and that branch casts owner and payload to the types it expects and
 * hands the click to the owner's listener, view model, presenter or a shared handler. Nothing is
 * stored between clicks; any state involved lives in the owner and payload objects. A clickId
 * outside 0 to 28 falls into the keyboard footer branch. Casts are not checked at construction, so
 * a wrong owner or payload for an id throws only when the view is tapped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

import com.application.zomato.R
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.crystal.view.snippets.viewholder.RatingTagHolder
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.ui.AddressMenuItemListener
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.address.v2.views.AddressSearchView
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.SearchItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Handler
import com.zomato.library.mediakit.reviews.writereview.WriteReviewView
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventActions
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResTabsHeaderHolder
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType11ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType3ViewHolder
import com.zomato.ui.android.animations.AnimationManager
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.utils.FeedbackAnimator
import com.zomato.zdatakit.utils.Utils
import unnamed.AppUtils

// Shared click listener; [clickId] selects which owner/payload pair is handled.
class SnippetClickListener2(val clickId: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * The tapped view is used only by some branches: as the animation target in case 5, the popup
     * anchor in case 12 and the argument passed on to the payload handler in case 28.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                (owner as ImageBubbleSnippet).let { ref ->
                    val imageBubbleDataInterface = payload as ImageBubbleDataInterface
                    // Download starts only when the snippet already holds bubble data, and it
                    // reuses that same object after setting its flag; the interaction callback
                    // below runs either way and gets the payload, not ref.imageBubbleData.
                    ref.imageBubbleData?.apply {
                        shouldDownload = true
                        ref.startDownload(this)
                    }
                    ref.interaction?.onImageBubbleClicked(imageBubbleDataInterface)
                }
            }
            1 -> {
                (owner as Dialog).let { ref ->
                    val permissionListener = payload as PermissionUtils.PermissionListener
                    // The dialog is dismissed before the listener hears of the confirmation, so
                    // the confirm callback runs with the dialog already closed.
                    ref.dismiss()
                    permissionListener.onConfirmed()
                }
            }
            2 -> {
                (owner as ErrorStateBannerView.ErrorStateBannerListener).let { ref ->
                    val errorStateBannerView = payload as ErrorStateBannerView
                    // Only the banner's actionId reaches the listener, so one listener can serve
                    // several banners and tell them apart by id.
                    ref.onAction(errorStateBannerView.actionId)
                }
            }
            3 -> {
                (owner as CrystalFragmentV3).let { ref ->
                    val headerData = payload as HeaderData
                    // Rebinds the same header data on tap; case 4 does the same for
                    // CrystalFragmentV2.
                    ref.bindHeader(headerData)
                }
            }
            4 -> {
                (owner as CrystalFragmentV2).let { ref ->
                    val headerData = payload as HeaderData
                    ref.bindHeader(headerData)
                }
            }
            5 -> {
                (owner as FeedbackRateView).let { ref ->
                    val item = payload as FeedbackRateItem
                    // A new FeedbackAnimator is built on each tap and animates the tapped view
                    // with these three factors before the item is applied to the view.
                    FeedbackAnimator(null).animate(view, 0.7f, 0.2f, 0.1f)
                    ref.setItem(item)
                }
            }
            6 -> {
                (payload as RatingTagHolder).let { ref ->
                    val tag = owner as RatingTagData
                    // Here owner is the data and payload the holder, the reverse of most cases. A
                    // null or false selection becomes true and true becomes false, so a first tap
                    // on an unset tag selects it.
                    tag.isSelected = tag.isSelected != true
                    ref.ratingView?.refresh()
                    // A missing rating is bound as 0, and the bound selection is the value just
                    // toggled.
                    ref.bindRating(tag.rating ?: 0, (tag.isSelected == true))
                }
            }
            7 -> {
                (owner as DiningMapsFragment).let { ref ->
                    val imageData = payload as ImageData
                    ref.showImage(imageData)
                }
            }
            8 -> {
                (owner as DiningSearchV14Fragment).let { ref ->
                    val actionItem = payload as ActionItemData
                    // The click action runs only when the fragment is attached and its activity is
                    // neither finishing nor destroyed; otherwise the tap is ignored without any
                    // other effect.
                    val fragment = ref.takeIf { it.isAdded }
                    if (fragment != null) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                            DiningClickActionHandler.handler.handleClickAction(
                                    actionItem,
                                    fragmentActivity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            9 -> {
                (payload as ZPayDiningStatusFragment).let { ref ->
                    val container = owner as BottomContainerData
                    // Tracking is skipped when no provider is set, but the click action below is
                    // still sent; a container without a bottom button sends a null action.
                    io.perfmark.AppHolder.atomicProvider?.let {
                        it.trackingProvider().track(container.bottomButtonContainer)
                    }
                    ref.actions?.sendClickAction(container.bottomButtonContainer?.clickAction, null)
                }
            }
            10 -> {
                (payload as ZomatoPayV3CartFragment).let { ref ->
                    val zomatoHeaderIconData = owner as IconData
                    // As in case 9, owner is the data and payload the fragment; the view model
                    // handles the icon's action whether or not tracking ran.
                    io.perfmark.AppHolder.atomicProvider?.let {
                        it.trackingProvider().track(zomatoHeaderIconData)
                    }
                    ref.getViewModel().handleAction(zomatoHeaderIconData.clickAction)
                }
            }
            11 -> {
                (owner as HCRewardsFragment).let { ref ->
                    val subFragment = ref.takeIf { it.isAdded }
                    // The data is read before the attachment check, so the tap is tracked at the
                    // end of this branch even when the fragment is detached or its activity is
                    // closing and no action opens.
                    val data = payload as HCRewardState2Data
                    if (subFragment != null) {
                        val activity = subFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            HCRewardsFragment.openClickAction(
                                ref,
                                data.animatedImage?.clickAction
                            )
                        }
                    }
                    OrderingUikitTracker.track(data.animatedImage, "tap", null, null, null)
                }
            }
            12 -> {
                (owner as AddressViewHolder).let { ref ->
                    val vHolderItem = ref.item ?: return
                    val act = payload as UserAddressesActivity
                    val addressItem = vHolderItem.userAddress
                    val addressItemId = addressItem.id
                    var useraddress: UserAddress? = null
                    // Looks up the activity's own copy of the address by id; null entries are
                    // skipped and the first match wins. With no match the branch returns and no
                    // menu is shown.
                    for (address in act.addresses) {
                        if (address != null && address.id == addressItemId) {
                            useraddress = address
                            break
                        }
                    }
                    if (useraddress == null) {
                        return
                    }
                    val popup = PopupMenu(act, view, Gravity.END)
                    // The menu resource is inflated first and server actions are appended after
                    // it, each with item id equal to its index in actionsList, group 0 and order
                    // 0; every entry must be a ButtonData, whose text becomes the title.
                    popup.inflate(R.menu.account_page_address_options)
                    if (addressItem.actionsList != null) {
                        val menu = popup.menu
                        for (i in 0 until addressItem.actionsList.size) {
                            menu.add(0, i, 0, (addressItem.actionsList[i] as ButtonData).text)
                        }
                    }
                    // The listener gets the activity's address found above together with the
                    // holder item, so it sees both copies.
                    popup.setOnMenuItemClickListener(
                            AddressMenuItemListener(act, useraddress, vHolderItem))
                    popup.show()
                }
            }
            13 -> {
                (owner as AddressSearchView).let { ref ->
                    val locationSearchViewData = payload as LocationSearchViewData
                    // With no listener set, the tap does nothing.
                    ref.listener?.onSearchResultClicked(locationSearchViewData)
                }
            }
            14 -> {
                (owner as LocationTextFieldView).let { ref ->
                    ref.viewModel?.let { ref2 ->
                        val clickAction = (payload as ButtonData?)?.clickAction
                        ref2.interaction.onRightButtonClicked(clickAction)
                    }
                }
            }
            // The payload may be null, in which case a null primary button is handed to the
            // fragment.
            15 -> {
                (owner as LocationCorrectionPromptFragment).let { ref ->
                    val initModel = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                    ref.handlePrimaryButton(initModel?.primaryButton)
                }
            }
            16 -> {
                (owner as UpdateLocationPromptFragment).let { ref ->
                    val context = ref.context
                    val initModel = payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                    if (context != null) {
                        // Buttons without tracking data fall back to a generic event for the prompt type
                        val trackingData2 = (initModel?.secondaryButton as? TrackingData2)?.takeIf {
                            // The secondary button's own tracking is used only when it implements
                            // TrackingData2 and has a non-null tracking list; otherwise the
                            // generic event below is sent.
                            it.trackingDataList != null
                        }
                        if (trackingData2 != null) {
                            UpdateLocationPromptFragment.trackClick(trackingData2, "tap")
                        } else {
                            ZConsumerTracker.trackEvent(0, CommonsHelper.toTrackingEvent(initModel?.type))
                        }
                        val deeplinkActionData =
                                initModel?.secondaryButton?.clickAction?.actionData as? DeeplinkActionData
                        // A blank url counts as missing, so a deeplink is opened only for a
                        // non-blank url; otherwise the raw click action goes to the fragment's
                        // listener, which may be null.
                        val url = deeplinkActionData?.url?.takeIf { it.isNotBlank() }
                        if (url != null) {
                            Utils.openDeeplink(context, url, null)
                        } else {
                            ref.listener?.onSecondaryClick(initModel?.secondaryButton?.clickAction)
                        }
                    }
                    // Dismissal does not depend on the context check above, so the prompt can
                    // close even when tracking and navigation were skipped.
                    if (initModel?.dismissOnSecondaryActionClick == true) {
                        ref.dismiss()
                    }
                }
            }
            17 -> {
                (owner as LocationItemVM).let { ref ->
                    val ref2 = payload as LocationSearchAdapter
                    // An item is selectable only with a location, an identifier and delivers set
                    // to true; any other item ignores the tap.
                    val itemData = ref.itemData.takeIf {
                        it.zomatoLocation != null
                                && it.identifier != null
                                && it.delivers
                    }
                    if (itemData != null) {
                        ref2.listener?.let {
                            // The identifier was checked non-null by the filter above.
                            val identifier = itemData.identifier!!
                            it.onLocationSelected(itemData, identifier)
                        }
                    }
                }
            }
            18 -> {
                (owner as LocationSearchAdapter).let { ref ->
                    val searchItemData = payload as SearchItemData
                    // The first argument is always null here, and a null selected flag is reported
                    // as unchecked.
                    ref.listener?.onItemChecked(
                            null,
                            searchItemData.selected == true
                    )
                }
            }
            19 -> {
                (owner as DeliveryOrderItemData).let { ref ->
                    val ref2 = payload as WriteReviewV2Handler
                    val ratingData = ref.clickAction?.actionData as? CrystalDeliveryRatingClickActionData
                    // The listener is told only when the action data is a delivery rating action
                    // with a non-empty tabId, and it receives the whole order item rather than the
                    // rating data.
                    if (ratingData != null && !ratingData.tabId.isNullOrEmpty()) {
                        ref2.listener?.onOrderRatingClicked(ref)
                    }
                }
            }
            // The payload is an AlertData whose negative action is forwarded; without a negative
            // action the listener gets null.
            20 -> {
                (owner as WriteReviewView).let { ref ->
                    ref.listener.onNegativeAction(
                            (payload as AlertData).negativeAction?.clickAction
                    )
                }
            }
            21 -> {
                (owner as TagInputLayout).let { ref ->
                    val reviewTagItemData = payload as ReviewTagItemData
                    // With no listener set, the tag tap does nothing.
                    ref.listener?.onTagSelected(reviewTagItemData)
                }
            }
            22 -> {
                (owner as ResEventActions).let { ref ->
                    val restaurantCoreFeatureItemData = payload as RestaurantCoreFeatureItemData
                    // Only the deeplink of the tapped feature item reaches the presenter.
                    ref.presenter.openCoreFeaturesBottomSheetWrapperOnActivity(
                            restaurantCoreFeatureItemData.deeplink
                    )
                }
            }
            23 -> {
                (owner as ResTabsHeaderHolder).let { ref ->
                    val resTabsHeaderData = payload as ResTabsHeaderData
                    // A header without a right button passes a null click action.
                    ref.pageActions.onRightButtonClicked(
                            resTabsHeaderData.rightButton?.clickAction
                    )
                }
            }
            24 -> {
                (owner as PostViewHolder).let { ref ->
                    val postKey = payload as String
                    // The payload must be the post key string itself.
                    ref.postListener.onPostKeyClicked(postKey)
                }
            }
            25 -> {
                (owner as ButtonData).let { ref ->
                    val reviewActivity = payload as ReviewActivity
                    // The button is tracked first when a provider exists, then its action is
                    // resolved with the review activity as context.
                    io.perfmark.AppHolder.atomicProvider?.let {
                        it.trackingProvider().track(ref)
                    }
                    RestaurantKitInitialiser.interactionHelper.resolveActionItem(
                            reviewActivity,
                            ref.clickAction,
                            null
                    )
                }
            }
            26 -> {
                (owner as FeedSnippetType11ViewHolder).let { ref ->
                    val actionItemData = payload as ActionItemData
                    // The second argument is always null from this click.
                    ref.listener?.onFeedType11Clicked(actionItemData, null)
                }
            }
            27 -> {
                (owner as FeedSnippetType3ViewHolder).let { ref ->
                    val clickAction = payload as ActionItemData
                    // Person data comes from the holder's view model and is null when the holder
                    // has none.
                    ref.listener?.onFeedSnippetType3PersonDetailsClicked(
                            clickAction,
                            ref.personVM?.personData
                    )
                }
            }
            28 -> {
                (owner as SocialActionSnippet).let { ref ->
                    if (!ref.requiresNetwork || NetworkUtils.isNetworkAvailable(ref.context)) {
                        if (!CommonLib.isUserLoggedIn()) {
                            // A logged-out user is asked to log in under the "ReviewLike" tag, and
                            // the like state is left unchanged.
                            AppUtils.communicator.requestLogin(
                                    false,
                                    kotlin.reflect.ContextUtils.getActivity(ref.context),
                                    "ReviewLike",
                                    null
                            )
                        } else {
                            // Flips the current like state, then animates the icon and only then
                            // passes the click to the payload handler, so that handler runs only
                            // for logged-in users who passed the network check.
                            ref.toggleLike(
                                    !ref.isLiked,
                                    true
                            )

                            AnimationManager.getInstance().animate(ref.likeIcon)

                            (payload as ClickHandler).onClick(view)
                        }
                    }
                }
            }
            else ->
                (owner as KeyboardFooterView).let { ref ->
                    val keyboardFooterData = payload as KeyboardFooterData
                    // Any unmatched clickId lands here; the footer's listener receives the first
                    // button's data, and nothing happens when no listener is set.
                    ref.listener?.onButtonClicked(
                            keyboardFooterData.button1Data
                    )
                }
        }
    }
}
