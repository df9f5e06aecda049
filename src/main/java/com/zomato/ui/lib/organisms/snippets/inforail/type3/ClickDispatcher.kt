/*
 * Routes clicks from many unrelated snippets, view holders, fragments and activities through one
 * View.OnClickListener, choosing a branch by the integer code given at construction. Each branch
 * casts listener and item to the types that code expects. It then forwards the click to an
 * interaction callback, a click-action handler or a navigation call, often after a tracking call.
 * The code, listener and item must agree with the branch, or the mismatch shows up as a
 * ClassCastException only when the view is tapped. Codes 17 to 19 check that the fragment and
 * activity are still live before acting, while the other branches rely on nullable interaction
 * fields.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionHolder
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem1Listener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarType1Holder
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.utils.WalletPaymentUtils
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * Click listener shared by several snippets: [clickType] selects the handler,
 * [listener] and [item] are the two values that handler works on.
 */
class ClickDispatcher(
    val clickType: Int,
    val listener: Any?,
    val item: Any?
) : View.OnClickListener {
    /**
     * The view parameter is nullable, but codes 8 and 23 dereference it with !!, so those codes
     * need a non-null view.
     */
    override fun onClick(view: View?) {
        // Codes outside 0 to 23, including negative ones, all fall into the text header branch at
        // the end.
        when (clickType) {
            0 -> {
                // For code 0, listener is the rail data and item is the holder whose listener gets
                // the click; tracking runs even when holder.listener is null.
                val infoRail = listener as InfoRailType3
                val holder = item as InfoRailType3Holder
                io.perfmark.AppHolder.atomicProvider?.helper()?.trackClick(infoRail)
                holder.listener?.onInfoRailType3Clicked(infoRail.clickAction, infoRail)
            }
            // The item is cast as nullable, so a null item reaches onDeliveryInstructionClicked as
            // null instead of failing the cast.
            1 -> (listener as CartDeliveryInstructionHolder).listener?.onDeliveryInstructionClicked(item as CartDeliveryInstructionData?)
            2 -> {
                val container = listener as MultilineTextType2StickyContainer
                val snippet = item as MultiLineTextSnippetType2
                // The button path wins only when the sticky container's button has a click action;
                // a missing button or action falls back to a whole-snippet click with the
                // snippet's current data.
                if (container.button?.clickAction != null) {
                    snippet.interaction?.onMultilineType2BottomContainerButtonClick(container.button)
                } else {
                    snippet.interaction?.onMultilineType2SnippetClick(snippet.currentData)
                }
            }
            3 -> {
                val snippet = listener as OrderHistorySnippetType2
                val buttonData = item as ButtonData
                // The rating is read through safe calls, so a missing bottom container or rating
                // container sends a null rating while the click action still goes through.
                snippet.interaction?.onFeedbackButtonClicked(buttonData.clickAction, snippet.currentData?.bottomContainer?.ratingContainerV2?.rating)
            }
            4 -> {
                // The interaction is cast with as?, so an interaction that is not an
                // ActionItem1Listener drops the click silently.
                val helper = listener as ZResCardBaseHelper.ResCardBaseHelperListener
                val buttonData = item as ButtonData
                (helper.interaction as? ActionItem1Listener)?.onActionItem2Clicked(buttonData.clickAction)
            }
            5 -> {
                val card = listener as ZV2ResCardType12
                val bottomContainerData = item as BottomContainerData
                // The callback fires only when the card has bound data, yet the click action comes
                // from the item, not from that data.
                if (card.currentData != null) card.interaction?.onZV2ResType12BottomContainerClicked(bottomContainerData.clickAction)
            }
            6 -> {
                val card = listener as ZV2RestaurantCardType4
                val actionItemData = item as ActionItemData
                // Tracking uses the card's own bottom container data, while the callback gets the
                // ActionItemData passed as item.
                io.perfmark.AppHolder.atomicProvider?.helper()?.trackClick(card.currentData?.bottomContainer)
                card.interaction?.onBottomContainerClicked(actionItemData)
            }
            7 -> {
                // Code 7 reverses the usual roles: the card arrives as item and the trailing block
                // data as listener.
                val card = item as ZV2RestaurantCardType4
                val trailingBlockData = listener as ZTrailingBlockData?
                io.perfmark.AppHolder.atomicProvider?.helper()?.trackClick(trailingBlockData)
                card.interaction?.onTrailingBlockClicked(trailingBlockData?.clickAction!!)
            }
            8 -> {
                val restaurantData = listener as V2RestaurantCardDataType8
                val card = item as ZV2RestaurantCardType8
                // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration regardless of the system-wide
                // haptic setting, before tracking and the story-open callback.
                view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                AtomicInitHolder.registry?.helper()?.trackClick(restaurantData.bottomRightImage)
                card.interaction?.onV2ResCardType8StoryOpenClicked(restaurantData.bottomRightImage.clickAction)
            }
            // run executes only when actionHandler is non-null; fireAction gets the bottom
            // container's action and null for its second argument.
            9 -> (listener as CircularViewSwitcherViewImpl).actionHandler?.run {
                fireAction((item as ResBottomContainer).clickAction, null)
            }
            // A null tag passes a null click action to onTagClicked.
            10 -> (listener as SnackbarType1Holder).interaction?.onTagClicked((item as TagData?)?.clickAction)
            11 -> {
                // The click action is read from the snippet's current data at tap time, so it
                // follows later rebinding; a null listener drops the click.
                val snippet = item as ZTicketSnippetType5
                (listener as ZTicketSnippetType5.Interaction?)?.onTicketSnippetType5Clicked(snippet.currentData?.clickAction)
            }
            12 -> {
                val snippet = item as ZTicketSnippetType6
                (listener as ZTicketSnippetType6.Interaction?)?.onTicketSnippetType6BottomButtonClicked(snippet.bottomButton)
            }
            13 -> {
                val timeline = listener as TimelineType3
                // Both the tapped timeline entry and the timeline's full current data are handed
                // to the edit callback.
                timeline.interaction?.onTimelineType3InstructionEdit(item as TimelineData?, timeline.currentData)
            }
            // Codes 14 and 15 both end in onTooltipButtonClicked; here the action comes from the
            // tooltip data's bottom button.
            14 -> (listener as TooltipType4Snippet).interaction?.onTooltipButtonClicked((item as TooltipDataType4).bottomButton?.clickAction)
            15 -> {
                val snippet = listener as TooltipType4Snippet
                val radioButtonItem = item as RadioButtonItems
                // The radio item's action data is used only when it is a ButtonData; any other
                // payload sends a null action.
                snippet.interaction?.onTooltipButtonClicked((radioButtonItem.clickAction?.actionData as? ButtonData)?.clickAction)
            }
            16 -> {
                val activity = listener as GiftCardBalanceActivity
                val buttonData = item as ButtonData
                // The activity is handed over directly, with no finishing or destroyed check,
                // unlike codes 17 to 19.
                WalletPaymentUtils.handleClickAction(activity, buttonData.clickAction)
            }
            17 -> {
                val fragment = listener as GiftCardCustomisationFragment
                // Navigation runs only when the fragment is added, its activity is neither
                // finishing nor destroyed, and a navigator is set; otherwise it is skipped, but
                // tracking below still runs.
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    fragment.navigator?.let { navigator ->
                        val giftCartFragment = GiftCartFragment()
                        val bundle = Bundle()
                        // The cart request is built by the view model at tap time and stored under
                        // "init_model"; with no view model the argument is null.
                        bundle.putSerializable("init_model", fragment.viewModel?.getCartRequest())
                        giftCartFragment.arguments = bundle
                        navigator.openFragment(giftCartFragment, "GiftCartFragment")
                    }
                }
                (item as ButtonData?)?.let { bDat ->
                    val cardId = fragment.viewModel?.getCartRequest()?.cardId
                    val amount = fragment.viewModel?.getCartRequest()?.amount?.toString()
                    val note = fragment.viewModel?.getCartRequest()?.message
                    // A key is added only when its source value is present, so a null card id
                    // leaves var2 out of the map.
                    val map = mutableMapOf<String, String>()
                    if (cardId != null)
                        map["var2"] = cardId
                    if (amount != null)
                        map["var3"] = amount
                    if (amount != null)
                        map["var4"] = note ?: ""
                    // The tap event is sent whenever item is non-null, even if the navigation
                    // above was skipped.
                    AtomicInitHolder.registry?.helper()?.trackEvent(bDat, "tap", map)
                }
            }
            18 -> {
                val fragment = listener as GiftCardLandingPageFragment
                val buttonData = item as ZButtonFontWithBadgeCountData
                // The action is handled and the button tracked only when the fragment and activity
                // are live and the button has a click action; tracking follows the handler.
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    buttonData.clickAction?.let { action ->
                        WalletPaymentUtils.handleClickAction(activity, action)
                        AtomicInitHolder.registry?.helper()?.trackClick(buttonData)
                    }
                }
            }
            19 -> {
                val fragment = listener as GiftCardOrderSummaryFragment
                // The item cast sits inside the liveness check, so when the fragment is detached
                // the item is never cast or used.
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val buttonData = item as ButtonData?
                    buttonData?.let { bDat ->
                        bDat.clickAction?.let { action ->
                            WalletPaymentUtils.handleClickAction(activity, action)
                            AtomicInitHolder.registry?.helper()?.trackClick(buttonData)
                        }
                    }
                }
            }
            20 -> {
                // Listener may be any no-argument function; its return value is ignored.
                val changePaymentLambda = listener as Function0<*>
                val paymentFailureView = item as View
                // The failure view is hidden only after the lambda returns, so a throwing lambda
                // leaves it visible.
                changePaymentLambda.invoke()
                paymentFailureView.visibility = View.GONE
            }
            21 -> {
                // The item is cast before the null-safe listener call, so a wrong item type throws
                // even when the listener is null.
                val bannerData = item as BannerData
                (listener as BannerViewHolder.BannerListener?)?.onItemClick(bannerData)
            }
            22 -> {
                val imageHeaderData = item as ImageHeaderData
                (listener as ImageHeaderViewHolder.ImageHeaderListener?)?.onItemClick(imageHeaderData)
            }
            23 -> {
                // The tapped view is passed on with !!, so this code needs a non-null view as well
                // as a PaymentOption item.
                val paymentOption = item as PaymentOption
                (listener as PaymentOptionViewHolder.PaymentOptionListener?)?.onPaymentOptionClicked(view!!, paymentOption)
            }
            else -> {
                // This fallback treats item as TextHeaderData for any unmatched code; a null
                // listener drops the click after the cast.
                val textHeaderData = item as TextHeaderData
                (listener as TextHeaderViewHolder.TextHeaderListener?)?.onItemClick(textHeaderData)
            }
        }
    }
}
