/*
 * Routes clicks from many unrelated screens through one View.OnClickListener whose integer kind
 * picks a branch. Each branch casts target and payload to the pair of types that kind expects,
 * then passes the click to methods on those objects, often a click-action handler followed by a
 * tap tracker. The only state is the three constructor values, fixed at creation, so an instance
 * behaves the same way on every click. A kind paired with objects of the wrong types fails its
 * cast and throws when the click happens, not when the listener is built.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.uikit.LoggerProvider
import com.zomato.android.zcommons.search.data.TopRightTextContainer
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import io.perfmark.AppHolder

/**
 * Shared click listener; [kind] selects which click handler runs for [target] and [payload].
 */
class ActionClickListener2(val kind: Int, val target: Any?, val payload: Any?) : android.view.View.OnClickListener {
    /**
     * view is dereferenced only in kinds 23, 24 and 26, always with !!, so a null view throws
     * there and is ignored by every other kind.
     */
    override fun onClick(view: android.view.View?) {
        // Kinds 0 to 28 have their own branches; any other value, negative ones included, falls to
        // the else branch and is handled as a reward-state-2 click.
        when (kind) {
            0 -> {
                // The bare cast statements smart-cast target and payload for the lines after them;
                // a value of another type, or null cast to a non-null type, throws on click.
                target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder
                payload as com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
                target.handleClickAction(payload.clickAction)
            }
            1 -> {
                target as com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
                payload as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
                // The selection is forwarded only when itemName has at least one character; a null
                // or empty name makes the click a no-op.
                if (target.itemName.isNullOrEmpty().not()) {
                    payload.notifyItemSelected(target)
                }
            }
            2 -> {
                target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
                payload as com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
                // The listener receives the bill item data, not the view holder.
                target.removeListener.onRemoveBillItem(payload)
            }
            3 -> {
                target as com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
                payload as com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
                // When the button or its click action is null, nothing runs, not even the contract
                // callback; otherwise the contract sees the button first and the action is
                // resolved second with the fragment's context, which requireContext demands be
                // attached.
                target.buttonData?.clickAction?.let {
                    payload.getContract()?.handleButtonClick(target.buttonData)
                    com.library.zomato.ordering.utils.CrystalActionHandler.resolveActionItem(
                        it,
                        context = payload.requireContext(),
                        flowType = com.zomato.android.zcommons.clickAction.FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            4 -> {
                val cartFragment = target as com.library.zomato.ordering.newcart.view.O2CartFragment
                payload as com.zomato.cartkit.basecart.HeaderData
                // A missing button or action reaches handleCartClickAction as null rather than
                // being filtered here.
                cartFragment.handleCartClickAction(payload.getButton()?.clickAction)
            }
            5 -> {
                target as com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
                // The cast is to a nullable type, so a null payload is passed on to onPromoClicked
                // unchanged.
                payload as com.library.zomato.ordering.newpromos.view.model.PromoVHData?
                target.onPromoClicked(payload)
            }
            6 -> {
                target as com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemCardViewHolder
                payload as com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
                // The tab id comes from the card data, while the position is read from the holder
                // at click time.
                target.interaction.onOrderItemClicked(payload.tabId, target.adapterPosition)
            }
            7 -> {
                val searchFragment = target as com.library.zomato.ordering.searchv14.SearchV14Fragment
                payload as TopRightTextContainer
                (searchFragment.takeIf { it.isAdded() }?.activity?.takeIf {
                    it.isFinishing.or(it.isDestroyed).not()
                })?.let {
                    com.library.zomato.ordering.utils.CrystalActionHandler.resolveAction(
                        payload.getClickAction(),
                        it,
                        fragment = searchFragment
                    )
                }
            }
            8 -> {
                target as com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer?
                payload as com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
                // A null container does nothing, and so does a holder whose adapterPosition is
                // NO_POSITION, the value RecyclerView reports for a holder not bound to a current
                // item.
                target?.let { container ->
                    payload.adapterPosition.takeIf {
                        it != RecyclerView.NO_POSITION
                    } ?: return@let
                    payload.filterInteraction?.onFilterContainerClicked(container)
                }
            }
            9 -> {
                payload as HeaderSnippetType1Data
                target as com.zomato.ui.atomiclib.data.interfaces.SearchActions?
                target?.handleSearchAction(payload.getBottomButton()?.clickAction)
                AppHolder.atomicProvider?.getTracker()?.tapAction(payload.getBottomButton())
            }
            10 -> {
                target as com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
                payload as com.zomato.ui.lib.data.action.HeaderData
                (payload.buttonList?.let { com.zomato.commons.helpers.ListHelper.getItemSafely(0, it) }?.clickAction)?.let {
                    target.handleActionItemWithFlow(it, com.zomato.android.zcommons.clickAction.FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                }
            }
            11 -> {
                target as com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
                payload as com.zomato.ui.atomiclib.data.button.ButtonData
                target.handleScratchCardAction(payload.clickAction)
            }
            12 -> {
                target as com.zomato.android.zcommons.zStories.ZStoryFragmentType4
                payload as com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
                (target.takeIf { it.isAdded() }?.activity?.takeIf { it.isFinishing.or(it.isDestroyed).not() })?.let {
                    AppHolder.atomicProvider?.resolveClickAction(it, payload.clickAction)
                }
                // Two trackers fire: the story's tracking list with the event "tap", then a tap on
                // its bottom container; safe calls let both proceed with a null storyData.
                AtomicInitHolder.provider?.getTracker()?.track(
                    BaseTrackingData.fromTrackingDataList(target.storyData?.trackingDataList),
                    "tap",
                    null
                )
                AtomicInitHolder.provider?.getTracker()?.tapAction(target.storyData?.getBottomContainer())
            }
            13 -> {
                val cartFragment = target as com.zomato.cartkit.basecart.BaseCartFragment
                payload as com.zomato.cartkit.basecart.HeaderData
                cartFragment.handleClickAction(payload.getButton()?.clickAction)
            }
            14 -> {
                target as com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
                payload as com.zomato.ui.atomiclib.data.button.ButtonData
                // The listener receives the action before the sheet is dismissed, and dismiss
                // still runs when actionInputListener is null.
                target.actionInputListener?.onActionInputClicked(payload.clickAction)
                target.dismiss()
            }
            15 -> {
                target as com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
                payload as com.zomato.ui.atomiclib.data.button.ButtonData
                target.handleFeedbackButtonAction(payload.clickAction)
            }
            16 -> {
                target as com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemViewHolder
                payload as com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
                target.mediaItemListener?.onMediaItemClicked(payload)
            }
            17 -> {
                target as com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
                payload as com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
                (target.interaction as? com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet.ChatInputInteraction)?.let { interaction ->
                    interaction.onAttachmentIconClicked(payload.iconType, target.inputTextField?.text?.toString()?.trim() ?: "", target.getReplyData())
                }
            }
            18 -> {
                val crystalFragment = target as CrystalFragmentV3
                payload as com.zomato.crystal.data.HeaderData?
                crystalFragment.handleHeaderClick(payload)
            }
            19 -> {
                target as ButtonData?
                payload as Runnable
                // The tap is tracked before the runnable runs, so it is recorded even if run
                // throws.
                AtomicInitHolder.provider?.getTracker()?.tapAction(target)
                payload.run()
            }
            20 -> {
                target as IconData
                payload as com.zomato.dining.experiences.ExperiencePageFragment
                AppHolder.atomicProvider?.getTracker()?.tapAction(target)
                // The handler receives the fragment's activity, which is null while the fragment
                // is detached.
                com.zomato.dining.experiences.ExperiencePageFragment.Companion.handleActionClick(target.clickAction, payload.activity)
            }
            21 -> {
                val mapsFragment = target as com.zomato.dining.maps.view.DiningMapsFragment
                payload as ImageData?
                mapsFragment.onMapImageClicked(payload)
            }
            22 -> {
                payload as com.zomato.dining.maps.view.DiningMapsFragment
                target as IconData
                AppHolder.atomicProvider?.getTracker()?.tapAction(target)
                // A null viewModel skips the map action, but the tap has already been tracked.
                payload.viewModel?.handleMapClickActions(target.clickAction, payload.activity)
            }
            23 -> {
                target as com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
                payload as com.zomato.dining.trBookingFlowV2.BottomContainerData
                // Haptic feedback comes first, so a null view throws before any booking action
                // runs.
                view!!.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                target.handleBookingClickAction(payload.buttonData?.clickAction)

                // Secondary actions run after the primary one, in list order, through the same
                // handler; tracking comes last.
                payload.buttonData?.secondaryClickActions?.forEach { action ->
                    target.handleBookingClickAction(action)
                }
                AppHolder.atomicProvider?.getTracker()?.tapAction(payload.buttonData)
            }
            24 -> {
                payload as com.zomato.dining.utils.Base360Activity
                view!!.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                target as CustomTagData?
                AppHolder.atomicProvider?.getTracker()?.tapAction(target)
                // With a null tag, the tracker receives null and handleClickActions receives a
                // null action.
                payload.handleClickActions(target?.clickAction)
            }
            25 -> {
                target as com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
                payload as ZPayDiningStatusPageBottomContainer?
                target.statusInteraction?.onBottomButtonClicked(payload?.getButton())
                target.statusInteraction?.handleStatusClickAction(payload?.getButton()?.clickAction, null)
            }
            26 -> {
                target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                view!!.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                // Commas are removed before comparing, so "1,250" becomes "1250"; a missing edit
                // text yields the string "null", since toString on a null reference returns
                // "null".
                val rawInput = target.binding.inputAmountView.zTextInputField?.editText?.text.toString().replace(",", "")
                val exceedingThresholdLabel = (target.getViewModel().getInputTextData().value as InputTextDataType4?)?.middleContainer?.inputData?.titleData?.text
                // When the typed amount equals the middle container's title text, for example both
                // "500", the bottom container's action is used and payload is neither cast nor
                // tracked.
                if (exceedingThresholdLabel.toString() == rawInput) {
                    target.getViewModel().handlePayAction((target.getViewModel().getInputTextData().value as InputTextDataType4?)?.bottomContainer?.bottomClickAction)
                } else {
                    // payload is cast only on this path, so a payload of another type fails only
                    // when the amounts differ.
                    payload as ButtonData?
                    target.getViewModel().handlePayAction(payload?.clickAction, rawInput = rawInput)
                    AppHolder.atomicProvider?.getTracker()?.tapAction(payload)
                }
            }
            27 -> {
                val gamePlayFragment = target as com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
                payload as TooltipDataType3
                // Only bottomImage2Data's action is performed; a missing image passes null.
                gamePlayFragment.performClickAction(payload.bottomImage2Data?.clickAction)
            }
            28 -> {
                target as com.zomato.gamification.handcricket.rewards.HCRewardsFragment
                payload as com.zomato.gamification.handcricket.rewards.HCRewardState1Data
                (target.takeIf { it.isAdded() }?.activity?.takeIf { it.isFinishing.or(it.isDestroyed).not() })?.let {
                    target.handleRewardAction(payload.getImage()?.clickAction)
                }
                LoggerProvider.trackSnippetInteraction(payload.getImage(), "tap", null, null, null)
            }
            else -> {
                // Same flow as kind 28, but the action and the logged tap both come from the
                // state-2 data's center image.
                target as com.zomato.gamification.handcricket.rewards.HCRewardsFragment
                payload as com.zomato.gamification.handcricket.rewards.HCRewardState2Data
                (target.takeIf { it.isAdded() }?.activity?.takeIf { it.isFinishing.or(it.isDestroyed).not() })?.let {
                    target.handleRewardAction(payload.getCenterImage()?.clickAction)
                }
                LoggerProvider.trackSnippetInteraction(payload.getCenterImage(), "tap", null, null, null)
            }
        }
    }
}
