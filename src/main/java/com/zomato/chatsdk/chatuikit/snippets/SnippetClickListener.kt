/*
 * Routes clicks from many unrelated snippets, screens and tooltips through one
 * View.OnClickListener. The integer kind is fixed at construction and picks a branch in onClick;
 * that branch casts target to the type it expects and passes the click on to that object's
 * listener, view model or host. Each branch reads its target's fields when the click happens, not
 * when the listener is built, so it always acts on current data. Most branches do nothing when the
 * data or listener they need is null, and any kind without its own branch falls through to
 * dismissing a tooltip.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.application.zomato.user.profile.viewModel.PhotoLikeCallback
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.crystal.view.snippets.viewholder.CrystalViewHolder
import com.zomato.dining.dining360.view.Dining360Activity
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.trivia.quiz.TriviaQuizButton
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewPresenter
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResSnippetViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.zdatakit.interfaces.LikeCallback
import kotlin.jvm.internal.Ref
import unnamed.AppUtils

/**
 * Shared click listener; [kind] selects which handler runs for [target].
 */
class SnippetClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Every branch casts target without checking its type first, so pairing a kind with the wrong
     * target type throws ClassCastException when the view is clicked rather than when the listener
     * is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val casted = target as ImageBubbleSnippet
                val data = casted.data
                // A click that arrives before the snippet has been bound to data is ignored, and
                // the listener is never called with null.
                if (data != null) {
                    casted.listener?.onImageClicked(data)
                }
            }
            1 -> {
                val casted = target as TicketInputSnippet
                casted.setInputActive(true)
            }
            2 -> {
                val casted = target as InteractionSnippet
                casted.interaction?.onSnippetClicked(casted.data)
            }
            3 -> {
                val casted = target as ZiaImageBubbleSnippet
                val data = casted.data
                if (data != null) {
                    // The message id is read from the same non-null data object, so it can never
                    // come from a different, stale message.
                    casted.listener?.onZiaImageClicked(data, casted.extra, data.messageId)
                }
            }
            4 -> {
                val casted = target as ButtonSnippet
                casted.callback?.onButtonClicked()
            }
            5 -> {
                val casted = target as CrystalViewHolder
                casted.interaction.onItemClicked(casted.data)
            }
            6 -> {
                val casted = target as CrystalHeaderView
                val data = casted.data
                // This forwards only while the header is collapsed, so clicking an expanded header
                // does nothing here.
                if (data != null && data.collapsed) {
                    casted.interaction?.onHeaderClicked("snippet", false)
                }
            }
            7 -> {
                val casted = target as Dining360Activity
                casted.onBackPressed()
            }
            8 -> {
                val casted = target as DiningMapsFragment
                FragmentHelper.closeFragment(casted)
            }
            9 -> {
                val casted = target as DiningFilterFragment
                // The Apply action is tracked before the filters are applied, so the event is
                // recorded even when dataSource is null and nothing gets applied.
                casted.trackFilterAction(DiningFilterTracker.FilterAction.Apply)
                casted.dataSource?.applyFilters()
            }
            10 -> {
                val casted = target as SmartViewFragment
                // getItemOrNull returns null when currentActionIndex is outside actionButtons, so
                // an index of 3 with two buttons, or an empty list, leaves the click unhandled.
                val actionItemData = ListUtils2.getItemOrNull(
                    casted.viewModel.actionButtons,
                    casted.viewModel.currentActionIndex
                ) as ActionItemData?
                if (actionItemData != null) {
                    casted.handleAction(actionItemData)
                }
            }
            11 -> {
                val casted = target as ZPayDiningStatusFragment
                // The value of let is whatever handleActionItemData returns, so handled ends up
                // null when the provider, the live data, its value or the header's actionItemData
                // is missing.
                val handled = casted.actionsProvider?.getHeaderLiveData()?.value?.actionItemData?.let {
                    casted.actionsProvider?.handleActionItemData(it, null)
                }
                if (handled == null) {
                    val status = casted.actionsProvider?.getPageData()?.status
                    // A status of "pending" keeps the page open, while any other status, including
                    // a null one, dismisses it.
                    if (status != "pending") {
                        casted.listener?.dismissStatusPage()
                    }
                }
            }
            12 -> {
                val casted = target as ZomatoPayV3CartFragment
                // The retry is started before the retry container is hidden, so the reload is
                // requested even if hiding the container fails.
                casted.getViewModel().onRetryClicked()
                casted.binding.retryContainer.visibility = View.GONE
            }
            13 -> {
                val casted = target as HCLobbyFragment
                val clickAction = casted.viewModel?.currentResponse?.value?.headerData?.clickAction
                // The click action is passed on even when it is null, and the tap event is then
                // tracked with whatever headerData exists, which may be null if viewModel is null.
                casted.viewModel?.handleActionItemData(clickAction, null)
                OrderingUikitTracker.trackEvent(
                    casted.viewModel?.currentResponse?.value?.headerData,
                    "tap",
                    null,
                    null,
                    null
                )
            }
            14 -> {
                val casted = target as TriviaQuizButton
                val buttonData = casted.data
                // The event extras hold the button's enabled and selected flags at the moment of
                // the tap, so a disabled button's taps are also tracked and forwarded.
                val extras = hashMapOf<String, Any>(
                    "var20" to casted.isEnabled,
                    "var21" to casted.isSelected
                )
                OrderingUikitTracker.trackEvent(buttonData, "tap", extras, null, null)
                casted.listener?.onQuizButtonClicked(view, casted.data)
            }
            15 -> {
                val casted = target as LocationSnippetType2
                casted.listener?.onLocationSnippetType2Clicked(casted.data)
            }
            16 -> {
                val casted = target as ConfirmLocationFragment
                casted.viewmodel.handleBackClick()
            }
            17 -> {
                val casted = target as LocationMapFragment
                // Only the current-location action needs the host, and nothing happens when the
                // reference no longer returns one.
                val host = casted.hostReference?.get()
                if (host != null) {
                    host.getLocationViewModel().onCurrentLocationClicked()
                }
            }
            18 -> {
                val casted = target as SaveAddressFragment
                casted.viewmodel.onSaveAddressClicked()
            }
            19 -> {
                val casted = target as ConsumerLocationFragment
                // Chat is opened only when a chat communicator is set, and when no type was stored
                // before, the chat type defaults to "delivery".
                if (AppUtils.chatCommunicator != null) {
                    val context = casted.context
                    val chatType = BasePreferencesManager.getString("last_chat_type", "delivery")
                    UnifiedChatHelper.openChat(context, chatType, "home_appbar", null)
                }
            }
            20 -> {
                val casted = target as PinnedInnerLocationItemView
                val item = casted.item
                if (item != null) {
                    // Both zomatoLocation and identifier must be set. Then delivers = false with
                    // shouldShowPinnedAddressDisabled() = true still forwards the click, but false
                    // with false does not.
                    if (item.zomatoLocation != null && item.identifier != null &&
                        (item.delivers || item.shouldShowPinnedAddressDisabled())
                    ) {
                        casted.listener?.onPinnedLocationClicked(item)
                    }
                }
            }
            21 -> {
                val casted = target as SaveSharedAddressActivity
                casted.getViewModel().onSaveAddrButtonClicked()
            }
            22 -> {
                val casted = target as PhotosActivity
                // Skipping the back press while the activity is already finishing keeps repeated
                // taps from sending it a second one.
                if (!casted.isFinishing) {
                    casted.onBackPressed()
                }
            }
            23 -> {
                val casted = target as PhotoSnippetViewHolder
                val photo = casted.photo
                if (photo != null) {
                    casted.listener?.onPhotoClicked(photo, casted.adapterPosition)
                }
            }
            24 -> {
                val casted = target as ZGalleryPhotoRow
                casted.interaction?.onSeeAllClicked()
            }
            25 -> {
                // Because the cast is nullable, a null target is allowed and ignored, while a
                // non-null target must also be a PhotoLikeCallback.
                val callback = target as LikeCallback?
                if (callback != null) {
                    val casted = callback as PhotoLikeCallback
                    casted.likeListener?.onToggleLike(0, casted.outer.itemId)
                }
            }
            26 -> {
                val casted = target as WriteReviewFragment
                casted.viewModel?.listener?.showPhotoSelection(false)
            }
            27 -> {
                val casted = target as WriteReviewPresenter
                // The whole retry is skipped while offline, so loading and submit state stay as
                // they are.
                if (NetworkUtils.isNetworkAvailable()) {
                    casted.loading.value = false
                    // The submit state is true only when tagCount is exactly 0; a null tagCount
                    // makes it false and also skips the draft reload below, while a tagCount of 4
                    // sets false and reloads with 4.
                    casted.submitStateData.value = casted.tagCount.value == 0
                    casted.listener?.onRetry()
                    val tagCount = casted.tagCount.value
                    if (tagCount != null) {
                        casted.draftStore?.reload(tagCount, casted.selectedTags)
                    }
                }
            }
            28 -> {
                val casted = target as ResSnippetViewHolder
                // The upload progress is read only when an upload view is present.
                if (casted.uploadView != null) {
                    // The state is read but not acted upon.
                    casted.uploadProgress?.state
                }
            }
            else -> {
                // This fallback expects target to be an ObjectRef whose element is a NitroTooltip
                // or null; a null element makes the click do nothing.
                val tooltip = (target as Ref.ObjectRef<*>).element as NitroTooltip?
                tooltip?.dismiss()
            }
        }
    }
}
