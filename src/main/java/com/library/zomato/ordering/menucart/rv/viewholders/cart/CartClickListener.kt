/*
 * Dispatches a click to one of many unrelated handlers, chosen by the integer clickType given at
 * construction. The handlers cover cart rows, promos, order history and summary, search, awards,
 * stories, photos, chat and more. Each branch casts target and payload to the types it expects,
 * then forwards the click to a listener, view model, fragment or action resolver reached through
 * those objects. The listener keeps no state beyond its three constructor values, so the caller
 * must pair each clickType with matching objects; a wrong pairing fails at the cast when the click
 * happens. Any clickType other than 0 to 28 falls to the chat attachment-icon branch.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.camera.core.ImageCapture
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoRenderer
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryViewHolder
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.library.zomato.ordering.zomatoAwards.data.NavigationData
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterViewHolder
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.search.viewholders.AutoSuggestButtonViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zcaller.ZCallHelper
import com.zomato.android.zmediakit.photos.photos.listeners.PhotoListener
import com.zomato.android.zmediakit.photos.photos.view.PhotoGalleryView
import com.zomato.android.zmediakit.photos.photos.view.PhotoNavigator
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoListenerImpl
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import io.perfmark.AppHolder

/**
 * Shared click listener; [clickType] selects which screen's click is handled,
 * [target] and [payload] carry the objects that click needs.
 */
class CartClickListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Only branches 17 and 25 use the clicked view v; every other branch works only from target
     * and payload.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Which object is the view holder and which is the data differs by branch: here
                // target is the holder, while branches 2 and 4 take the data as target and the
                // holder as payload.
                val viewHolder = target as CartClickableBillItemViewHolder
                val data = payload as CartClickableBillItemData
                viewHolder.cartClickableBillItemClickListener.onBillItemClicked(data.title, data.billItemType, data.items)
            }
            1 -> {
                val viewHolder = target as CartCreditsVH
                val data = payload as CartCreditsData
                // When the credits data carries no popup object, the click does nothing.
                data.popupObject?.let { viewHolder.creditsListener.onPopupRequested(it) }
            }
            2 -> {
                val data = target as CartOrderItemsData
                val viewHolder = payload as CartOrderItemsViewHolder
                // The expanded flag is flipped on the data object itself, so the new state stays
                // with the item. For example, false becomes true, the icon is set to the up
                // triangle and the listener receives true.
                data.expanded = !data.expanded
                viewHolder.icon.text = ResourceUtils.getString(
                    if (data.expanded) R.string.icon_font_up_triangle else R.string.icon_font_down_triangle
                )
                // The listener is nullable, so the flag and icon still change when no listener is
                // attached.
                viewHolder.listener?.onExpandToggled(data.expanded)
            }
            3 -> {
                val viewHolder = target as ApplyPromoViewHolder
                val data = payload as CartApplyPromoData
                // The popup, click action and current state are passed through unchanged; the
                // listener decides what the click means for that state.
                viewHolder.listener?.onApplyPromoClicked(data.applyPopupObject, data.clickAction, data.state)
            }
            4 -> {
                val data = target as CartRemovableBillItemWithPopupData
                val viewHolder = payload as CartRemovableBillItemViewHolder
                // If the item has no popup object, nothing is forwarded and the bill item type is
                // not reported.
                data.popupObject?.let { viewHolder.listener.onBillItemPopupClicked(it, data.billItemType) }
            }
            5 -> {
                val buttonData = target as ButtonData
                val viewHolder = payload as CartOnTimeOrFreeViewHolder
                // The tap is tracked against the clicked button. The forwarded action, however, is
                // read from the holder's current bound data, so it can be null when that data or
                // its suffix button is missing.
                OrderingUiKit.tracker.trackEvent(buttonData, "tap")
                val listener = viewHolder.listener
                listener.onSuffixButtonClicked(
                    viewHolder.onTimeOrFreeData?.subtitleData?.suffixButton?.clickAction
                )
            }
            6 -> {
                val fragment = target as CartOosRecommendationFragment
                // Cleared before the dismiss() call at the end of this branch, so the dismissal
                // caused by this click is marked as not to be tracked.
                fragment.shouldTrackDismiss = false
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val buttonData = payload as ButtonData?
                    if (buttonData?.clickAction != null) {
                        viewModel.clickActionEvent.setValue(buttonData.clickAction)
                    } else {
                        // Move the recommended selections into the cart, replacing entries with the same key
                        val repo = viewModel.repo
                        val selectedItems = repo.cartRepository.selectedItems
                        for ((key, items) in repo.oosCartRepository.selectedItems) {
                            // Worked case: if the cart holds one item under key k and the
                            // recommendation repository holds two items under k, the cart's k
                            // entry is dropped first, then both items are added with their own
                            // quantities.
                            if (selectedItems.containsKey(key)) {
                                selectedItems.remove(key)
                            }
                            for (item in items) {
                                val quantity = item.quantity
                                repo.cartRepository.addItem(item, quantity)
                            }
                        }
                        // The cart is refreshed once, after every key has been moved, rather than
                        // after each item.
                        repo.cartRepository.refreshCart()
                    }
                }
                // The sheet is dismissed in every path, including when the fragment has no view
                // model.
                fragment.dismiss()
            }
            7 ->
                (target as PromoRenderer).onPromoClicked(payload as PromoVHData)
            8 -> {
                val sheet = target as SpecialInstructionsBottomSheet
                // The payload string becomes the new text of the sheet's field data, which is then
                // pushed to the text box so the view shows it.
                sheet.textFieldData.text = TextData(payload as String)
                sheet.textBoxSnippet.setData(sheet.textFieldData)
            }
            9 -> {
                val adapter = target as OrderHistoryAdapter
                val holder = payload as OrderHistoryViewHolder
                // The position is read at click time. The click is dropped when the adapter
                // returns no card for it or has no listener.
                val cardData = adapter.getCardData(holder.adapterPosition)
                if (cardData != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        val adapterPosition = holder.adapterPosition
                        cardData.ratingNowSnippetData?.button
                        listener.onCardClicked(adapterPosition, cardData)
                    }
                }
            }
            10 -> {
                val adapter = target as OrderSummaryAdapter
                val callListener = adapter.callListener
                if (callListener != null) {
                    val holder = payload as OrderSummaryViewHolder
                    // The call data entry at the holder's position is cast to
                    // OrderSummaryCallData, and both the phone numbers and the masking flag are
                    // read from that same entry.
                    val phoneNumbers = (adapter.callDataList[holder.adapterPosition] as OrderSummaryCallData).phoneNumbers
                    val callMaskingEnabled =
                        (adapter.callDataList[holder.adapterPosition] as OrderSummaryCallData).isCallMaskingEnabled
                    val resId = adapter.resId
                    // The call listener is assumed to be the activity's CallClickListener. The
                    // numbers, restaurant id and masking flag are stored on the activity before
                    // the permission check, so they are set even when no call is placed here.
                    val activity = (callListener as OrderSummaryActivity.CallClickListener).activity
                    activity.phoneNumbers = phoneNumbers
                    activity.resIdString = try {
                        Integer.toString(resId)
                    } catch (e: Exception) {
                        "-1"
                    }
                    activity.callMaskingEnabled = callMaskingEnabled
                    // Without call permission no call starts.
                    if (PermissionChecks.checkCallPermission(activity)) {
                        // With masking on, the activity's masking helper places the call using its
                        // stored params; otherwise the numbers and restaurant id go straight to
                        // ZCallHelper.
                        if (callMaskingEnabled) {
                            activity.callMaskingHelper.initiateCall(activity.callMaskingParams, phoneNumbers)
                        } else {
                            ZCallHelper(activity, phoneNumbers, resId).call()
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as POCFragment
                val buttonData = payload as ButtonData
                // The button is tracked first, then its click action is handled with a null second
                // argument.
                fragment.getPocViewModel().trackButtonClick(buttonData)
                fragment.getPocViewModel().handleClickAction(buttonData.clickAction, null)
            }
            12 -> {
                val fragment = target as SearchV14Fragment
                val clickAction = payload as ActionItemData
                // The action resolves only while the fragment is attached and its activity is
                // neither finishing nor destroyed. Branches 15, 16 and 25 use the same guard.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        CrystalActionHandler.resolveAction(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            13 -> {
                val fragment = target as SearchV14Fragment
                val container = payload as SearchBottomContainer
                val searchViewModel = fragment.getSearchViewModel()
                // When the container has no button, a null action is passed on to the search view
                // model.
                searchViewModel.handleActionItem(container.button?.clickAction)
            }
            14 -> {
                val icon = target as IconData
                val fragment = payload as AutoSuggestionTabsFragment
                // An icon whose action type is dismiss_page acts as back navigation; any other
                // non-null action goes to the resolver with the fragment's activity, which may be
                // null.
                if (icon.clickAction?.actionType == "dismiss_page") {
                    fragment.activity?.onBackPressed()
                } else {
                    icon.clickAction?.let { CrystalActionHandler.resolveAction(it, fragment.activity) }
                }
            }
            15 -> {
                val fragment = target as ZomatoAwardsFragment
                val navigationData = payload as NavigationData
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The right button's click action, which may be null, is handed to the
                        // action handler with the live activity.
                        CrystalActionHandler.handleClickAction(navigationData.rightButton?.clickAction, activity)
                    }
                }
            }
            16 -> {
                val fragment = target as ZomatoAwardsResPageFragment
                val tagData = payload as TagData
                // Haptic feedback fires before the attachment check, so it happens even when the
                // action is then skipped.
                fragment.rootView?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The fragment is passed alongside the activity so the resolver can act in
                        // the fragment's context.
                        CrystalActionHandler.resolveAction(tagData.clickAction, activity, fragment = fragment)
                    }
                }
            }
            17 ->
                SelfieValidationView.onCaptureClicked(target as SelfieValidationView, payload as ImageCapture, v)
            18 -> {
                val table = target as ActiveOrderTable
                val wrapper = payload as BackUpActiveOrderDBWrapper
                // An order row with data opens that order's deeplink and records an order click. A
                // row without data opens the delivery support chat, using the order id as the tab
                // id, and records a support click. Both use the application context.
                if (table.data != null) {
                    val communicator = CommonsInit.communicator
                    val applicationContext = wrapper.context.applicationContext
                    communicator.openDeeplink(applicationContext, "exampleapp://t/" + table.orderId)
                    AeroBarTrackingHelper.trackEvent("order_clicked_from_error_page", table.orderId, "", "")
                } else {
                    val communicator = CommonsInit.communicator
                    val applicationContext = wrapper.context.applicationContext
                    communicator.openDeeplink(
                        applicationContext,
                        "exampleapp://chat?service_type=delivery&tab_id=" + table.orderId
                    )
                    AeroBarTrackingHelper.trackEvent("support_clicked_from_error_page", table.orderId, "", "")
                }
            }
            19 -> {
                val viewHolder = payload as FilterViewHolder
                // A null filter item is ignored, so the listener is only called with a real item.
                val item = target as FilterObject.FilterItem?
                if (item != null) {
                    viewHolder.listener?.onFilterItemClicked(item)
                }
            }
            20 -> {
                val fragment = target as GenericListingFragment
                val buttonData = payload as ButtonData
                // With no listing utils attached, the button's action is dropped.
                fragment.listingUtils?.handleClickAction(buttonData.clickAction)
            }
            21 -> {
                val holder = target as AutoSuggestGenericViewHolder
                val clickAction = payload as ActionItemData
                holder.listener?.onActionClicked(clickAction)
            }
            22 -> {
                val buttonData = target as ButtonData
                val viewHolder = payload as AutoSuggestButtonViewHolder
                // The click is tracked through the atomic provider, if one is set, before the
                // listener is told.
                AtomicInitHolder.provider?.getTrackingProvider()?.trackClick(buttonData)
                viewHolder.listener?.autoSuggestActionButtonCardButtonClicked(buttonData)
            }
            23 -> {
                val helper = payload as NitroTooltipHelper
                val listener = target as NitroTooltip.TooltipListener?
                if (listener != null) {
                    listener.onTooltipDismissed()
                    helper.currentTooltip?.dismiss()
                }
            }
            24 -> {
                val fragment = target as ZStoryFragmentType3
                val storyData = payload as ZStoryType3Data
                // The top container's action is resolved before the click on that container is
                // tracked.
                fragment.resolveActionItem(
                    storyData.topContainer.clickAction,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null
                )
                AppHolder.atomicProvider?.getTrackingProvider()?.trackClick(storyData.topContainer)
            }
            25 -> {
                val storyFragment = target as ZStoryFragmentType4
                val storyData = payload as ZStoryType4Data
                // The ignore-global-setting flag makes this feedback play even when haptics are
                // turned off in system settings.
                v.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                // Tracking reads the more icon from the fragment's own story data, while the
                // action below comes from the payload's story data.
                AppHolder.atomicProvider?.getTrackingProvider()?.trackClick(storyFragment.storyData?.rightIconsContainer?.moreIcon)
                val addedFragment = if (storyFragment.isAdded) storyFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        AppHolder.atomicProvider?.openClickAction(activity, storyData.rightIconsContainer?.moreIcon?.clickAction)
                    }
                }
                // Video and progress animation pause in every path, whether or not the action was
                // opened.
                storyFragment.videoViewModel?.pauseVideo()
                storyFragment.progressAnimator?.pause()
            }
            26 -> {
                val galleryView = payload as PhotoGalleryView
                val listener = target as PhotoListener?
                if (listener != null) {
                    // The selected id comes from the gallery's current photo model and may be
                    // null. It is stored on the photo source before the state update, and then the
                    // hosting activity is finished.
                    val selectedId = galleryView.photoModel?.id
                    val viewModel = (listener as PhotoListenerImpl).viewModel
                    val photoSource = viewModel.photoSource
                    photoSource.selectedId = selectedId
                    photoSource.updateState(4)
                    (viewModel.navigator as PhotoNavigator).activity.finish()
                }
            }
            27 -> {
                val fragment = target as GenericCartFragment
                val actionItemData = payload as ActionItemData
                // The action item goes straight to the cart fragment's resolver handling.
                fragment.handleActionItemResolverEvent(actionItemData)
            }
            28 -> {
                val action = target as ChatBaseAction
                val fragment = payload as ChatMainWindowFragment
                // The banner click is tracked with the action's details, then run as a one-item
                // action list with the no-progress origin.
                ChatTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatUtils.getActionDetails(action))
                fragment.handleActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            else -> {
                // Reached for every clickType not matched above. A null icon type means the
                // attachment listener is not called.
                val data = target as AttachmentIconData
                val attachmentView = payload as ChatInputAttachmentView
                val iconType = data.iconType
                if (iconType != null) {
                    attachmentView.attachmentListener?.onAttachmentIconClicked(iconType)
                }
            }
        }
    }
}
