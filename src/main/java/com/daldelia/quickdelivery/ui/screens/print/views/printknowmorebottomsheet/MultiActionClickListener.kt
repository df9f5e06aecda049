/*
 * Handles clicks for many unrelated screens, bottom sheets, view holders and a switch through one
 * View.OnClickListener class, choosing the behaviour from an integer code given at construction.
 * Each branch casts the stored receiver to the one class that branch expects, then dismisses it,
 * toggles it or forwards data to its listener. Beyond the receiver and the code, the listener
 * keeps no state, so every click reads the receiver's current fields instead of values captured
 * when the listener was built. The code and the receiver's class must agree, because a mismatch
 * makes the cast throw when the click happens.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.os.Build
import android.view.View
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.DinePaymentHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.DineSubOrderHeaderView
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.DineTimelineHeaderView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fab.CartFabView
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationBundledItemView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationTabViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageCardVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedListVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoVH
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketVH
import com.library.zomato.ordering.menucart.rv.viewholders.SelectableItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ToolTipAlertViewHolder
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.atom.ZSwitch

/**
 * The receiver is held as Any, so no type check happens when the listener is built; any code
 * outside 0 to 28, negative values included, falls to the last branch and is read as a recommended
 * list view holder.
 */
class MultiActionClickListener(val `$this`: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch is independent and returns after its work, so adding a behaviour means
        // adding a new code plus the class cast that goes with it.
        when (type) {
            0 -> {
                (`$this` as PrintKnowMoreBottomSheetFragment).dismiss()
            }
            1 -> {
                // The click counts only while the sheet is attached to a context; with no context,
                // neither tracking nor action handling runs.
                val ageConsentBottomSheet = `$this` as AgeConsentBottomSheet
                val context = ageConsentBottomSheet.context
                if (context != null) {
                    AgeConsentBottomSheet.trackAgeConsentClick("positive")
                    // The "positive" key is used both for tracking and to pick the trigger action;
                    // if actionData or its triggerActions map is null, null is what reaches
                    // handleActions.
                    ActionManager.handleActions(
                        context,
                        ageConsentBottomSheet.actionData?.let { initialActionData -> initialActionData.triggerActions?.get(
                            "positive"
                        ) })
                }
            }
            2 -> {
                (`$this` as ProductBuyMoreBottomSheet).dismiss()
            }
            3 -> {
                val postOrderPaymentBottomSheet = `$this` as PostOrderPaymentBottomSheet
                // The listener is told first, then the flag is set, and only after that is the
                // sheet dismissed, so anything that runs on dismissal can already see that close
                // was clicked.
                postOrderPaymentBottomSheet.listener?.onCloseClicked()
                postOrderPaymentBottomSheet.isCloseClicked = true
                postOrderPaymentBottomSheet.dismiss()
            }
            4 -> {
                `$this` as DinePaymentHeaderView
            }
            5 -> {
                val dineSubOrderHeaderView = `$this` as DineSubOrderHeaderView
                dineSubOrderHeaderView.subOrderData?.apply {
                    // The listener gets the state from before the toggle: a header that is
                    // expanded reports true, is then set to false, and updateExpanded(false,
                    // false) redraws it collapsed.
                    dineSubOrderHeaderView.businessSubOrderHeaderListener?.onSubOrderToggled(this, -1, isExpanded)
                    isExpanded = !isExpanded
                    dineSubOrderHeaderView.updateExpanded(isExpanded, false)
                }
            }
            6 -> {
                val dineTimelineHeaderView = `$this` as DineTimelineHeaderView
                // A null headerData passes a null click action to the listener instead of skipping
                // the call.
                dineTimelineHeaderView.listener?.onHeaderClicked(dineTimelineHeaderView.headerData?.clickAction)
            }
            7 -> {
                val dinePaymentStatusFragment = `$this` as DinePaymentStatusFragment
                // This reuses whatever click handling the title container already has, so both
                // views act the same way.
                dinePaymentStatusFragment.pageTitleContainer.performClick()
            }
            8 -> {
                val dineWelcomeFragment = `$this` as DineWelcomeFragment
                dineWelcomeFragment.handleCtaClick()
            }
            9 -> {
                val cartFabView = `$this` as CartFabView
                cartFabView.performFabClick()
            }
            10 -> {
                val delightFlowFragment = `$this` as DelightFlowFragment
                // If the fragment has no action button, nothing happens.
                delightFlowFragment.actionButton?.callOnClick()
            }
            11 -> {
                InstructionsFragment.handleTap(`$this` as InstructionsFragment)
            }
            12 -> {
               val goldPlanBottomSheetFragment = `$this` as GoldPlanBottomSheetFragment

                goldPlanBottomSheetFragment.dismiss()
            }
            13 -> {
                // The clicked view is passed along, so the handler can tell which control in the
                // dialog was tapped.
                MakeOrderCancelDialogV2.handleClick(`$this` as MakeOrderCancelDialogV2,v)
            }
            14 -> {
                val chooseOneViewHolder = `$this` as ChooseOneViewHolder
                chooseOneViewHolder.listener?.onReset()
            }
            15 -> {
                val selectableItemViewHolder = `$this` as SelectableItemViewHolder
                // The holder's current selected value and adapter position are read at click time,
                // so they follow any rebinding that has happened since the listener was attached.
                selectableItemViewHolder.listener?.onItemCheckedChanged(selectableItemViewHolder.adapterPosition, selectableItemViewHolder.selected)
            }
            16 -> {
                val toolTipAlertViewHolder = `$this` as ToolTipAlertViewHolder
                toolTipAlertViewHolder.listener
            }
            17 -> {
                ItemCookingInstructionVH.handleClick(`$this` as ItemCookingInstructionVH)
            }
            18 -> {
                val itemImageInstructionVH = `$this` as ItemImageInstructionVH
                // This is true only when an item exists and is disabled. A null item counts as
                // enabled, so the preview callback receives null.
                val disableState =
                    itemImageInstructionVH.currentItem?.isEnabled == false
                val imageInstructionInteraction = itemImageInstructionVH.listener
                if (disableState) {
                    imageInstructionInteraction?.onRetryClicked()
                } else {
                    imageInstructionInteraction?.onPreviewImageTapped(itemImageInstructionVH.currentItem)
                }
            }
            19 -> {
                val bundledItemView = `$this` as MenuCustomisationBundledItemView
                // Haptic feedback is used only on API 23 and above, and FLAG_IGNORE_GLOBAL_SETTING
                // makes it play even when the user has turned off touch feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bundledItemView.containerView?.isHapticFeedbackEnabled = true
                    bundledItemView.containerView?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                val bundledItem = bundledItemView.bundledItem
                val listener = bundledItemView.listener
                // A null item goes to the else branch and is passed on as null. In the copy, only
                // menuItem, title, type and rank are carried over, with isSelected forced to true.
                if (bundledItem != null && bundledItem.isSelected) {
                    // A selected item is sent back as a fresh selected copy
                    listener?.onBundledItemClicked(
                        MenuCustomisationBundledItemData(
                            bundledItem.menuItem,
                            bundledItem.title,
                            isSelected = true,
                            type = bundledItem.type,
                            rank = bundledItem.rank,
                        )
                    )
                } else {
                    listener?.onBundledItemClicked(bundledItemView.bundledItem)
                }
            }
            20 -> {
                val menuItemViewHolder = `$this` as MenuItemViewHolder2
                // listener is used here without a null check, unlike most other branches.
                menuItemViewHolder.listener.onSelectionClicked()
            }
            21 -> {
                val tabViewHolder = `$this` as MenuCustomisationTabViewHolder
                tabViewHolder.communicator.onTabClicked(tabViewHolder.tabData)
            }
            22 -> {
                val zSwitch = `$this` as ZSwitch
                // This flips the checked state directly: a switch that is on becomes off when its
                // view is clicked.
                zSwitch.isChecked = !zSwitch.isChecked
            }
            23 -> {
                val imageCardVH = `$this` as MenuItemImageCardVH
                imageCardVH.data.menuItem?.apply {
                    // imageExpanded == true turns a null flag into false. onImageTapHandled runs
                    // only when a menu item exists, after the listener has been told.
                    imageCardVH.listener?.onMenuItemImageClicked(this, imageCardVH.adapterPosition, imageCardVH.data.menuItem?.imageExpanded == true)
                    imageCardVH.onImageTapHandled()
                }
            }
            24 -> {
                val promoV3VH = `$this` as MenuPromoV3VH
                // The promo data is read once and passed to the listener; when it is null, nothing
                // is sent.
                promoV3VH.promoData?.apply promoData@{
                    promoV3VH.listener?.onPromoClicked(this@promoData)
                }
            }
            25 -> {
                val railItemView = `$this` as MenuSubcategoryRailItemView
                val interaction = railItemView.listener
                // A missing listener makes the click do nothing.
                if (interaction != null) {
                    interaction.onSubcategoryClicked(railItemView.item)
                }
            }
            26 -> {
                val orderPromoVH = `$this` as OrderPromoVH
                // The tap is tracked even when orderPromo is null, and refresh runs after that in
                // every case.
                OrderingUikitTracker.trackDisplayCodeTagClick(
                    orderPromoVH.orderPromo?.displayCodeTagData, "tap",
                    null,null,null,
                )
                orderPromoVH.refresh()
            }
            27 -> {
                val promoTicketVH = `$this` as PromoTicketVH
                // This mirrors the promo branch above, but reads ticketData from a ticket view
                // holder.
                promoTicketVH.ticketData?.apply ticketData@{
                    promoTicketVH.listener?.onPromoClicked(this@ticketData)
                }
            }
            28 -> {
                val recommendedItemVH = `$this` as MenuRecommendedItemVH
                recommendedItemVH.data.menuItem?.apply {
                    // The reported position is the one in the recommendation list when it is
                    // known, and the adapter position otherwise: with recommendedData null and
                    // adapter position 3, the listener receives 3.
                    recommendedItemVH.listener?.onMenuItemImageV3Clicked(
                        this,
                        recommendedItemVH.recommendedData?.positionInRecommendationList ?: recommendedItemVH.adapterPosition,
                        recommendedItemVH.data.menuItem?.imageExpanded == true,
                        true,
                        recommendedItemVH.recommendedData?.parentMenuItemData?.id,
                        1,
                        "CARD"
                    )
                    // The holder is told the tap was handled only after the listener call, and
                    // only when a menu item is present.
                    recommendedItemVH.onImageTapHandled()
                }
            }
            else -> {
                // This is the fallback for every code not matched above, so any other receiver
                // type throws here.
                val recommendedListVH = `$this` as MenuRecommendedListVH
                recommendedListVH.recommendedItemData?.apply recommendedItemData@{
                    // The item's own positionInRecommendationList is passed, not the holder's
                    // adapter position.
                    recommendedListVH.listener.onMenuItemClicked(
                        this@recommendedItemData,
                        this@recommendedItemData.positionInRecommendationList
                    )
                }
            }
        }
    }

}
