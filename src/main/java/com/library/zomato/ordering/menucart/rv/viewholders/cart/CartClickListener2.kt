/*
 * Routes one View.OnClickListener type to many unrelated click behaviours across cart, promo,
 * order history, search, filter, scratch card, story, photo selection and chat screens. Each
 * instance carries an integer branch key and two untyped references. onClick casts those
 * references to the types that branch expects, then passes the tap to that screen's view model,
 * interaction, action handler or tracker. Whoever creates a listener must pair the key with
 * matching target and payload types, because most branches use an unchecked `as` cast that throws
 * ClassCastException on a mismatch. The listener keeps no state beyond its three constructor
 * values; branches only change the objects they are handed.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchFragmentRunnable
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.init.CommonsClickHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.rating.RatingActionHelper
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemViewHolder
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionInteraction
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSnippetViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.zdatakit.utils.Utils
import io.perfmark.AppHolder
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [actionId] selects which handler runs for [target] and [payload].
 */
class CartClickListener2(val actionId: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * Reads target and payload afresh on every tap and caches nothing, so repeated taps act on
     * whatever state those objects hold at that moment.
     */
    override fun onClick(view: View) {
        // Keys 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and is treated as a closing-banner action button.
        when (actionId) {
            0 -> {
                val viewHolder = target as CartRemovableBillItemViewHolder
                val data = payload as CartRemovableBillItemWithPopupData
                val billItemType = data.billItemType
                // Passes the popup object and the bill item type through unchanged, with no null
                // check at this level.
                viewHolder.interaction.onPopupRequested(data.popupObject, billItemType)
            }
            1 -> (target as PromoViewRenderer).onPromoClicked(payload as PromoVHData)
            2 -> {
                val data = target as TicketSnippetType8Data
                val fragment = payload as PromoFragmentV3
                // Tracking runs before the action is resolved. Each call is skipped silently when
                // the provider or the fragment's view model is null.
                AtomicInitHolder.provider?.getTracker()?.trackClick(data)
                fragment.getViewModel()?.resolveAction(null, data.clickAction, null)
            }
            3 -> (target as OrderItemViewHolder).let {
                val interaction = it.interaction
                // With no interaction attached, the tap does nothing.
                if (interaction != null) {
                    val tabId = (payload as OrderItemCardData).tabId
                    // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                    // bound, and that value is passed on unchanged.
                    val position = it.adapterPosition
                    (interaction as OrderHistoryAdapter.ItemInteraction).onOrderItemClicked(position, tabId)
                }
            }
            4 -> {
                val activity = target as OrderSummaryActivity
                // Both tracking calls run before the payload is inspected, so a support tap is
                // recorded whichever path follows.
                OrderSummaryActivity.trackButtonClick(activity.orderId, activity.resId, "support")
                CrystalJumboTracker.trackClickEvent(activity.source, activity.orderId, activity.resId, activity.orderStatus,
                        activity.paymentStatus, activity.deliveryStatus, "Order Details", "", "", "")
                // A non-null action item goes to the crystal action resolver. A null payload falls
                // back to opening chat with the "order_summary" source and this order's id.
                val actionItemData = payload as ActionItemData?
                if (actionItemData != null) {
                    CrystalActionHandler.handleActionItem(actionItemData, activity, null, null, null, null,
                            FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                } else {
                    UnifiedChatHelper.openChat(activity, null, "order_summary", activity.orderId)
                }
            }
            5 -> {
                val fragment = target as OrderForSomeOneFragment
                val buttonData = payload as ButtonData
                // When the fragment has no view model, the button tap is ignored.
                fragment.viewModel?.let { viewModel ->
                    val actionData = buttonData.clickAction?.actionData
                    // The `as?` cast turns any action data that is not an API call into null, so
                    // onApiCallAction receives null instead of the listener throwing.
                    viewModel.onApiCallAction(actionData as? ApiCallActionData)
                }
            }
            6 -> (target as OrderScheduleSelectorFragment).processButtonClickAction(payload as ButtonData)
            7 -> {
                val fragment = target as SearchV14Fragment
                fragment.getSearchInteraction().handleSearchAction(payload as ActionItemData)
            }
            8 -> {
                val tagData = target as TagData
                val fragment = payload as SearchV14Fragment
                val clickAction = tagData.clickAction
                // Only "scroll_to_top" tag actions are handled. Any other action type, or a null
                // one, does nothing and is not tracked.
                if (clickAction != null && clickAction.actionType == "scroll_to_top") {
                    SearchTrackingHelper.trackTagClick(tagData, fragment.getSearchViewModel(), fragment.resultsView)
                    fragment.scrollToTopButton?.visibility = View.GONE
                    // post queues runnable key 1 on the results view's message queue, so it runs
                    // after this click handler returns, once the scroll-to-top button is already
                    // hidden.
                    fragment.resultsView?.post(SearchFragmentRunnable(fragment, 1))
                    fragment.appBarLayout?.setExpanded(true)
                }
            }
            9 -> (payload as TabularBottomSheet).let {
                // The button is a nullable cast, so a null target just skips the deeplink.
                val clickAction = (target as ButtonData?)?.clickAction
                if (clickAction != null && clickAction.actionData is DeeplinkActionData) {
                    Utils.openDeeplink(view.context, (clickAction.actionData as DeeplinkActionData).url, null)
                }
                // The sheet is dismissed in every case, including when there is no deeplink
                // action.
                it.dismiss()
            }
            10 -> {
                val fragment = target as ZomatoAwardsFragment
                val buttonData = payload as ButtonData
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // The action runs only while the fragment is attached and its activity is
                    // neither finishing nor destroyed. `and` evaluates both checks.
                    if (activity != null && (activity.isFinishing.not() and activity.isDestroyed.not())) {
                        CrystalActionHandler.handleClickAction(buttonData.clickAction, activity)
                    }
                }
            }
            // takeIf yields null unless the whole aero bar is tappable, so taps elsewhere do
            // nothing. A null click handler also skips the tracking calls.
            11 -> (target as AeroBarData).takeIf { it.isCompleteAeroBarTappable }?.let { data ->
                (payload as CommonsClickHandler?)?.let {
                    // The click callback runs before the two tracking calls, and both tracking
                    // calls record the "Body" area.
                    it.onAeroBarClicked(data, null)
                    AeroBarTrackingHelper.trackClickDefault(data, "Body")
                    AeroBarTrackingHelper.trackBodyTap(data)
                }
            }
            12 -> {
                val pillView = target as PillView
                val state = payload as FilterObject.FilterButtonState
                // Haptic feedback is enabled on the pill button first, since performHapticFeedback
                // has no effect on a view whose haptic feedback is disabled.
                pillView.zPillButton.isHapticFeedbackEnabled = true
                pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (state.isToggleButton == true) {
                    // A null isApplied counts as false. So the first tap on a fresh toggle sets it
                    // to true and sends selectedClickAction; the next tap sets false and sends
                    // unselectedClickAction.
                    state.isApplied = !(state.isApplied ?: false)
                    val clickAction = if (state.isApplied == true) state.selectedClickAction else state.unselectedClickAction
                    pillView.interaction?.onFilterButtonClicked(state, clickAction)
                } else {
                    // Non-toggle pills do not change their state here; they pass their modal key
                    // so the interaction can handle the pill.
                    pillView.interaction?.onFilterPillClicked(state.modalKey, state)
                }
            }
            13 -> {
                val buttonData = target as ButtonData
                val fragment = payload as HomeListGenericHeaderFragment
                // The click is tracked before the fragment and activity checks, so it is recorded
                // even when the action is then skipped.
                AppHolder.atomicProvider?.let { it.getTracker().trackClick(buttonData) }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && (activity.isFinishing.not() and activity.isDestroyed.not())) {
                        // A null clickAction is ignored.
                        buttonData.clickAction?.let {
                            BaseCommonsKitLazyStubFragment.resolveActionItem(fragment, it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
            // A null listingInteraction makes this a no-op.
            14 -> (target as GenericListingFragment).listingInteraction?.handleClickAction((payload as ButtonData).clickAction)
            15 -> {
                val viewHolder = target as CartLocationVH
                val data = payload as CartLocationData
                // primaryaction is dereferenced directly, while a null interaction skips the call.
                viewHolder.interaction?.onPrimaryActionClicked(data.primaryaction.clickAction)
            }
            16 -> (target as RatingActionHelper).listener.onActionClicked(payload as ActionItemData)
            17 -> {
                val activity = target as ReferralScratchCardDetailActivity
                val actionItemData = payload as ActionItemData
                // The handler is looked up by the activity's current tag. If no handler is
                // registered for that tag, nothing happens.
                CommonsInitializer.getClickActionHandler(activity.currentTag)?.handleClickAction(actionItemData, activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
            }
            18 -> {
                val data = target as DetailedScratchCardData.BottomContainerData
                val activity = payload as DetailedScratchCardActivity
                val clickAction = data.button?.clickAction
                if (clickAction != null) {
                    // Tracking requires a click action and runs before the liveness check, so a
                    // tap on a finishing activity is still tracked.
                    AtomicInitHolder.provider?.getTracker()?.trackClick(data.button)
                    val liveActivity = activity.takeIf { it.isFinishing.not() and it.isDestroyed.not() }
                    if (liveActivity != null) {
                        // The handler is chosen by the activity's tag, and the action runs against
                        // the same activity once it has passed the liveness check.
                        CommonsInitializer.getClickActionHandler(activity.currentTag)?.handleClickAction(clickAction, liveActivity,
                                flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            19 -> {
                val data = target as DetailedScratchCardData.BottomContainerData
                // Follows the key 18 flow, but for the V2 scratch card activity.
                val activity = payload as DetailedScratchCardActivityV2
                val clickAction = data.button?.clickAction
                if (clickAction != null) {
                    AtomicInitHolder.provider?.getTracker()?.trackClick(data.button)
                    val liveActivity = activity.takeIf { it.isFinishing.not() and it.isDestroyed.not() }
                    if (liveActivity != null) {
                        CommonsInitializer.getClickActionHandler(activity.currentTag)?.handleClickAction(clickAction, liveActivity,
                                flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            20 -> {
                val isDismissedFromCrossButton = target as Ref.BooleanRef
                val helper = payload as NitroTooltipHelper
                // The shared flag is set before dismiss, so any code holding this ref already sees
                // true while the dismissal runs.
                isDismissedFromCrossButton.element = true
                helper.currentTooltip?.dismiss()
            }
            21 -> {
                val fragment = payload as ZStoryFragmentType3
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2)
                val data = target as ZStoryType3Data
                val shareIcon = data.shareIcon
                // The share icon is tracked only when present. The share action below still runs
                // with a null click action when there is no icon.
                if (shareIcon != null) {
                    AppHolder.atomicProvider?.let { it.getTracker().trackClick(shareIcon) }
                }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && (activity.isFinishing.not() and activity.isDestroyed.not())) {
                        AppHolder.atomicProvider?.shareAction(activity, data.shareIcon?.clickAction)
                    }
                }
            }
            22 -> {
                val fragment = target as ZStoryFragmentType4
                val data = payload as ZStoryType4Data
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2)
                // Tracking reads the share icon from the fragment's own storyData, but the share
                // action uses the payload's data. The two match only when the payload is that same
                // story data.
                AppHolder.atomicProvider?.let { it.getTracker().trackClick(fragment.storyData?.rightIconsContainer?.shareIcon) }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && (activity.isFinishing.not() and activity.isDestroyed.not())) {
                        AppHolder.atomicProvider?.shareAction(activity, data.rightIconsContainer?.shareIcon?.clickAction)
                    }
                }
            }
            23 -> {
                val itemView = payload as PhotoItemViewHolder
                // A null interaction leaves the selection untouched and refreshes nothing.
                val interaction = target as PhotoItemViewModel.Interaction?
                if (interaction != null) {
                    val photo = itemView.photo
                    val viewModel = (interaction as PhotoSelectionInteraction).viewModel
                    val source = viewModel.getSelectMediaSource()
                    val store = viewModel.selectionStore
                    // Read before any change to the selection, so the rows that showed as selected
                    // before this tap can be refreshed at the end.
                    val previouslySelected = store.getSelectedPhotos()
                    if (photo.isSelected) {
                        // Tapping a selected photo removes it from the map by its image URI and
                        // clears the flag on the removed entry. A null map or an absent key
                        // changes nothing.
                        store.selectedPhotoMap?.remove(photo.imageUri)?.isSelected = false
                    } else if (source == SelectMediaSource.EDIT_PROFILE) {
                        // Profile editing keeps a single selected photo
                        if (store.selectedPhotoMap == null) {
                            // Profile editing keeps a single selection: the map is created on
                            // first use, otherwise cleared, before the tapped photo is added.
                            store.selectedPhotoMap = LinkedHashMap()
                        } else {
                            store.clearSelection()
                        }
                        photo.isSelected = true
                        store.selectedPhotoMap?.put(photo.imageUri, photo)
                    } else {
                        val extras = viewModel.extras
                        // When the extras lack these keys, videos must last between 1 and 30
                        // seconds.
                        val maxVideoSeconds = extras.getInt("max_video_seconds_allowed", 30)
                        val minVideoSeconds = extras.getInt("min_video_seconds_allowed", 1)
                        val selectedCount = store.getSelectedCount()
                        val context = viewModel.context
                        val maxCount = viewModel.maxSelectionCount
                        var canSelect = false
                        // At the limit, for example 5 of maxCount 5 already selected, a toast is
                        // shown and canSelect becomes true. The later count check still fails, so
                        // the photo stays unselected.
                        if (selectedCount >= maxCount) {
                            Toast.makeText(context, AtomicInitHolder.getString(R.string.limit_exceeded, maxCount),
                                    Toast.LENGTH_SHORT).show()
                            canSelect = true
                        } else if (photo is Video) {
                            // Duration is treated as milliseconds and rounded up. So 30200 ms
                            // becomes 31 s, which exceeds a 30 s maximum, and 400 ms becomes 1 s,
                            // which meets a 1 s minimum.
                            val durationSeconds = Math.ceil(photo.duration / 1000.0).toInt()
                            if (durationSeconds > maxVideoSeconds) {
                                Toast.makeText(context, AtomicInitHolder.getString(R.string.max_video_duration, maxVideoSeconds),
                                        Toast.LENGTH_SHORT).show()
                            } else if (durationSeconds < minVideoSeconds) {
                                Toast.makeText(context, AtomicInitHolder.getString(R.string.min_video_duration, minVideoSeconds),
                                        Toast.LENGTH_SHORT).show()
                            }
                            // Both bounds are inclusive, so a video exactly at the minimum or
                            // maximum can be selected.
                            if (durationSeconds <= maxVideoSeconds && durationSeconds >= minVideoSeconds) {
                                canSelect = true
                            }
                        } else {
                            canSelect = true
                        }
                        // The count is read again, and the map is created lazily before the photo
                        // is flagged and stored under its image URI.
                        if (store.getSelectedCount() < maxCount && canSelect) {
                            if (store.selectedPhotoMap == null) {
                                store.selectedPhotoMap = LinkedHashMap()
                            }
                            photo.isSelected = true
                            store.selectedPhotoMap?.put(photo.imageUri, photo)
                        }
                    }
                    // Publishes the new count for observers after every path, including taps that
                    // changed nothing.
                    viewModel.selectedCount.value = store.getSelectedCount()
                    // indexOf returns -1 for a photo missing from the adapter, and the bounds
                    // check then skips the refresh.
                    val index = viewModel.adapter.items.indexOf(photo)
                    if (index >= 0 && index < viewModel.adapter.items.size) {
                        viewModel.adapter.refreshItem(index)
                    }
                    // Refresh the items that were selected before this click as well
                    if (previouslySelected != null) {
                        for (selectedPhoto in previouslySelected) {
                            // Rows are looked up the same way as the tapped photo, so a previously
                            // selected photo that is no longer in the adapter is skipped.
                            val selectedIndex = viewModel.adapter.items.indexOf(selectedPhoto)
                            if (selectedIndex >= 0 && selectedIndex < viewModel.adapter.items.size) {
                                viewModel.adapter.refreshItem(selectedIndex)
                            }
                        }
                    }
                    // Called last, after the count and the affected rows are updated.
                    viewModel.updateSelectionState()
                }
            }
            24 -> {
                val fragment = target as BaseCartFragment
                val iconData = payload as IconData
                // The fragment handles the action before the icon click is tracked.
                fragment.handleClickAction(iconData.clickAction)
                AtomicInitHolder.provider?.getTracker()?.trackClick(iconData)
            }
            25 -> (target as ChatBaseAction).let {
                val fragment = payload as ChatMainWindowFragment
                // The tracking event is sent first, then the action is handled as a one-item list
                // with the NO_PROGRESS origin.
                ChatTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatCoreUtils.getTrackingValue(it))
                fragment.handleActions(listOf(it), ActionOrigin.NO_PROGRESS)
            }
            26 -> {
                val fragment = target as MessageFeedbackFragment
                val iconData = payload as IconData
                fragment.handleFeedbackButtonAction(iconData.clickAction)
            }
            // Without current data or an id, no callback is made. A null interaction also makes
            // this a no-op.
            27 -> (target as ChatDateRangePickerView).currentData?.id?.let {
                (payload as ChatDateRangePickerView.Interaction?)?.onDateRangeClicked(it)
            }
            28 -> {
                target as ChatSnippetViewHolder
                payload as ChatSnippetData
            }
            else -> {
                val buttonWithSubtitle = target as ActionableButtonWithSubtitle
                val bannerView = payload as ClosingBannerViewType1
                // Nothing happens when the button has no action button or the banner has no
                // interaction.
                buttonWithSubtitle.actionButton?.let { bannerView.interaction?.onActionButtonClicked(it) }
            }
        }
    }
}
