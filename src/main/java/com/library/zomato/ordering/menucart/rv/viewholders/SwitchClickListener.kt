/*
 * Routes view clicks to screen-specific handlers in the ordering menu, cart, promo and
 * order-summary screens, picked by the integer kind given at construction. Each listener holds one
 * target object and one kind, and onClick casts the target to the type that kind expects before
 * calling into it. Most branches forward to a listener, dismiss a sheet or go back; a few carry
 * more logic, such as restoring cart quantities, repeating a customised item, applying a promo
 * code or posting typed text to an API. The pairing of kind and target type must be kept by
 * whoever creates the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoViewHolder
import com.library.zomato.ordering.menucart.viewmodels.AddOnHelper
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.offerwall.view.PromoType2Holder
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryHolderHost
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.OrderingActionHandler
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.InputTextBottomSheetApiCallback
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.CommonsHelper as StringHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import org.json.JSONObject

/**
 * Holds no state beyond target and kind, so one instance can be reused for repeated taps; a target
 * whose runtime type does not match its kind, or a null target, makes the cast in that branch
 * throw.
 */
class SwitchClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * After each `target as X` line, Kotlin smart-casts target to X for the rest of that branch;
     * every branch returns, so no two handlers ever run for one click.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target as MenuPromoViewHolder
                // Does nothing when promoData is null, so the listener is never called with
                // missing promo data.
                target.promoData?.let { target.listener?.onPromoClicked(it) }
                return
            }
            1 -> {
                target as PaySuccessViewHolder
                target.paySuccessInteraction.onDoneClicked()
                return
            }
            2 -> {
                target as OrderPromoVH
                target.orderPromo.apply {
                    // Tracking runs before onPromoTapped, and still runs when orderPromo is null
                    // because this?. passes null display data.
                    OrderingUikitTracker.trackButtonClick(this?.getDisplayCodeTagData(), "tap", null, null, null)
                    target.onPromoTapped()
                }
                return
            }
            3 -> {
                target as RecommendedDishViewHolder
                target.recommendedItem?.let {
                    // Passes the item's own position in the recommendation list, and false as the
                    // third flag.
                    target.listener.onMenuItemImageClicked(it, it.positionInRecommendationList, false)
                }
                return
            }
            4 -> {
                target as AddressSnippetViewHolder
                target.listener.onLocationChangeClicked()
                return
            }
            5 -> {
                target as MenuCustomisationHelper
                target.listener?.onCustomisationClicked()
                return
            }
            6 -> {
                target as CartPromoViewHolder
                target.listener?.onActionClicked()
                return
            }
            7 -> {
                target as CartOnTimeOrFreeViewHolder
                // Both conditions read itemName, so the click is ignored only when the item name
                // is null or empty.
                if (!TextUtils.isEmpty(target.itemData?.itemName) && !TextUtils.isEmpty(target.itemData?.itemName)) {
                    // Toggle on only when not yet selected and no confirmation popup is required
                    target.checkBox.isChecked =
                        !(target.itemData?.selected ?: false) && target.itemData?.applyPopupObject == null
                    // The new checked state is reported with amount defaulting to 0.0 and name to
                    // an empty string; snippetType must be non-null here or the !! throws.
                    target.listener.onCheckChanged(
                        target.checkBox.isChecked,
                        target.itemData?.amount ?: 0.0,
                        target.itemData?.itemName ?: "",
                        target.itemData?.applyPopupObject,
                        target.itemData?.snippetType!!
                    )
                }
                return
            }
            8 -> {
                target as AddOnRecommendationFragment
                // A disabled checkout button still receives clicks, so this guard keeps a disabled
                // tap from tracking, resetting or dismissing.
                if (v.isEnabled) {
                    target.checkoutTapped = true
                    val viewModel = target.viewModel
                    if (viewModel != null) {
                        val addOnHelper = viewModel.addOnHelper
                        // The event is logged only when the helper allows it, carrying the
                        // restaurant id, button text, selected count, discounted subtotal and the
                        // selected items as a string in var1 to var5.
                        if (addOnHelper.shouldTrackCheckout()) {
                            val buttonText = viewModel.buttonTextLiveData.value?.first?.toString() ?: ""
                            val itemCount = addOnHelper.getSelectedItemCount()
                            val selectedItems = addOnHelper.selectedItems
                            val discountedSubtotal = addOnHelper.cartRepo.getDiscountedSubtotal(selectedItems)
                            val itemArrayAsString = AddOnHelper.getItemArrayAsString(selectedItems, false) ?: ""
                            val builder = CustomEventMetrics.Builder()
                            builder.eventName = "O2MenuInterstitialCheckoutTapped"
                            builder.var1 = addOnHelper.cartRepo.resId.toString()
                            builder.var2 = buttonText
                            builder.var3 = itemCount.toString()
                            builder.var4 = discountedSubtotal.toString()
                            builder.var5 = itemArrayAsString
                            Jumbo.logEvent(builder.build())
                        }
                    }
                    // Runs after the tracking block so the event reads the selections before
                    // resetSelections is called; the callback and dismissal follow in that order.
                    target.viewModel?.addOnHelper?.resetSelections()
                    target.onCheckoutClicked?.invoke()
                    target.dismiss()
                }
                return
            }
            9 -> {
                target as CartActionBottomSheet
                target.activity?.onBackPressed()
                return
            }
            10 -> {
                target as CartFragment
                target.activity?.onBackPressed()
                return
            }
            11 -> {
                target as ChangeCustomizationFragment
                // Each row is checked independently; rows that are not CartOrderItemData are
                // skipped.
                for (data in target.getRvAdapter().items) {
                    val quantityTracker = target.viewModel?.quantityTracker
                    if (quantityTracker != null) {
                        val orderItem = (data as? CartOrderItemData)?.orderItem
                        if (orderItem != null) {
                            val initialQuantities = quantityTracker.initialQuantities
                            // An item missing from the initial map counts as 0, so its whole
                            // current quantity is removed.
                            val initialQuantity = initialQuantities[orderItem] ?: 0
                            val quantity = orderItem.quantity
                            // Restore the cart to the quantities the sheet was opened with
                            if (initialQuantity > quantity) {
                                // Example: opened with 3, now 1, so 2 are added back; opened with
                                // 1, now 3, the else branch removes 2; equal counts remove 0.
                                quantityTracker.repo.addOrderItem(
                                    orderItem,
                                    (initialQuantities[orderItem] ?: 0) - orderItem.quantity
                                )
                            } else {
                                quantityTracker.repo.removeOrderItem(
                                    orderItem,
                                    quantity - (initialQuantities[orderItem] ?: 0)
                                )
                            }
                        }
                    }
                    val orderItem = (data as? CartOrderItemData)?.orderItem
                    if (orderItem != null) {
                        // Runs for every order-item row even when quantityTracker is null, so the
                        // view model is updated whether or not quantities were restored.
                        target.viewModel?.updateOrderItem(orderItem, 6, 0)
                    }
                }
                // The sheet closes only after every row has been processed.
                target.closeSheet(false)
                return
            }
            12 -> {
                target as EDVFragment
                val viewModel = target.viewModel
                if (viewModel != null) {
                    val tracker = viewModel.tracker
                    if (tracker != null) {
                        // A null item count is tracked as 0, and a missing repo reports the flow
                        // as not pickup.
                        val count = viewModel.itemCount.value ?: 0
                        val selectedText = StringHelper.getNonNullString(viewModel.selectedText.value)
                        val repo = viewModel.repo
                        tracker.trackProceedClicked(
                            count,
                            selectedText,
                            if (repo != null) repo.initModel.isPickupFlow() else false
                        )
                    }
                    // Confirmation takes precedence; proceed runs only when no confirmation is
                    // needed and canProceed allows it, otherwise the click does nothing beyond
                    // tracking.
                    if (viewModel.shouldShowConfirmation()) {
                        viewModel.showConfirmation(true)
                    } else if (viewModel.canProceed()) {
                        viewModel.proceed(viewModel.getSelectedData())
                    }
                }
                return
            }
            13 -> {
                target as MenuCombosFragment
                target.dismissFragment()
                return
            }
            14 -> {
                target as MenuStoriesFragment
                target.dismissFragment()
                return
            }
            15 -> {
                target as MiniCartSheetFragment
                // This click only calls setupObservers on the sheet.
                target.setupObservers()
                return
            }
            16 -> {
                target as OfferItemSelectionSheetFragment
                target.dismiss()
                return
            }
            17 -> {
                target as RepeatCustomisationFragment
                // A blank item id skips the repeat logic, but onRepeatSelected and dismissal below
                // still run.
                if (target.getRepeatData().itemId.isNotBlank()) {
                    val viewModel = target.viewModel
                    if (viewModel != null) {
                        val itemId = target.getRepeatData().itemId
                        val uuid = target.getRepeatData().uuid
                        val repo = viewModel.repo
                        // Looks up the matching customised item already in the cart by uuid and
                        // item id; when none is found nothing is added.
                        val sameOrderItem = repo.getSameOrderItemCustomisationInCart(uuid, itemId, repo.getCartItems())
                        if (sameOrderItem != null) {
                            val helperData = repo.customizationHelperData
                            if (sameOrderItem.isRepeatCustWithPartialSelection()) {
                                // Partial selections reopen the customisation page in repeat mode
                                helperData.uuid = sameOrderItem.uuid
                                helperData.customizationType = CustomizationType.Repeat
                                viewModel.customisationLiveData.value = helperData
                            } else if (sameOrderItem.isCakeItem) {
                                val menuItem = repo.getMenuItem(sameOrderItem.item_id)
                                val repeatedItem = ZMenuItem(menuItem, 1, true)
                                MenuCartHelper.copyOrderItemCustomisations(sameOrderItem, repeatedItem, null)
                                viewModel.repo.addMenuItem(repeatedItem, 1)
                                viewModel.onOrderItemRepeated(sameOrderItem, repeatedItem)
                            } else if (helperData.customisationPageOpenActionType
                                != CustomisationPageOpenActionType.SELECT_ITEM
                            ) {
                                viewModel.repo.addOrderItem(sameOrderItem)
                                viewModel.onOrderItemRepeated(sameOrderItem, repo.getMenuItem(sameOrderItem.item_id))
                            } else {
                                // In select-item flow the cart is not changed; the choice is
                                // posted as a result tagged with the request id so the waiting
                                // caller can match it.
                                val uniqueSelectionRequestId = helperData.uniqueSelectionRequestId
                                viewModel.itemSelectResult.value = CustomiseItemSelectResultModel(
                                    null, 1, false, sameOrderItem, uniqueSelectionRequestId
                                )
                            }
                        }
                    }
                }
                target.onRepeatSelected()
                // dismissAllowingStateLoss is called only while the fragment is attached.
                if (target.isAdded) {
                    target.dismissAllowingStateLoss()
                }
                return
            }
            18 -> {
                target as PromoActivity
                // Applying needs both permission from the promo handler and a non-empty code;
                // otherwise the tap is ignored.
                if (target.promoHandler.isPromoApplyAllowed() && !TextUtils.isEmpty(target.promoEditText.text)) {
                    KeyboardHelper.hide(target)
                    target.promoHandler.onPromoCodeEntered(target.promoEditText.text)
                    // The event takes positional arguments, so each empty string keeps a slot
                    // whose position the tracker expects.
                    AnalyticsTracker.trackEvent(
                        "PromoPagePromoApplyClicked",
                        target.promoIndex.toString(),
                        target.promoEditText.text,
                        "",
                        target.pageSource,
                        "",
                        target.sourceTag,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        target.source
                    )
                }
                return
            }
            19 -> {
                target as SpecialInstructionsBottomSheet
                target.activity?.onBackPressed()
                return
            }
            20 -> {
                target as SpecialInstructionsBottomSheetV2
                // The remote config flag gates only saving through the view model; the callbacks
                // and submit listener receive the text either way.
                if (FirebaseRemoteConfig.getInstance().getBoolean("should_load_cooking_instructions")) {
                    target.viewModel?.saveInstructions(target.instructionText)
                }
                target.instructionsCallback?.onInstructionTextUpdated(target.instructionText)
                // The same map is given to both the callback and the submit listener, together
                // with the instruction text and postback params.
                val instructionDataMap = target.instructionDataMap
                target.instructionsCallback?.onInstructionDataUpdated(instructionDataMap)
                target.submitListener?.submitInstructions(
                    target.instructionText,
                    target.instructionsData?.postbackParams,
                    instructionDataMap
                )
                // Dismissal comes last so the sheet's fields are read before it closes.
                target.dismissFragment()
                return
            }
            21 -> {
                target as PromoType2Holder
                // The listener may receive null promo data, and tracking then reads a null button.
                target.listener?.onKnowMoreClicked(target.promoData, null)
                OrderingUikitTracker.trackButtonClick(
                    target.promoData?.topContainer?.knowMoreButton, "tap", null, null, null
                )
                return
            }
            22 -> {
                target as PromoFragmentV2
                target.activity?.onBackPressed()
                return
            }
            23 -> {
                target as DeliveryClosedDialogFragment
                val hostActivity = target.hostActivity
                // Navigation happens only while the host activity is alive; in every case the
                // dialog is marked dismissed and closed below.
                if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
                    // Single-restaurant clients just notify the cart listener; other clients
                    // restart ordering through the init config with the host activity.
                    if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                        val cancelPreviousDialogFragmentCallback = target.cartListener
                        if (cancelPreviousDialogFragmentCallback != null) {
                            cancelPreviousDialogFragmentCallback.onCartClosed()
                        }
                    } else {
                        val startBundle = Bundle()
                        startBundle.putString("promo_param", BasePreferencesManager.getString("promo_param", ""))
                        val orderSDK = OrderSDK.getInstance()
                        val baseActivity = target.hostActivity
                        val orderingInitConfig = orderSDK.orderingInitConfig
                        orderingInitConfig?.start(baseActivity)
                    }
                }
                // Set before closing so the fragment can tell this dismissal came from the button.
                target.dismissed = true
                val bottomSheet = target.closedDialog
                if (bottomSheet != null) {
                    bottomSheet.dismiss()
                }
                return
            }
            24 -> {
                val activity =
                    ((target as OrderSummaryHolderHost).holder as OrderSummaryActivity.OrderSummaryHolder).activity
                val presenter = activity.presenter
                // The view is held through a reference that may be empty, in which case no
                // restaurant is opened, though the click is still tracked.
                val summaryView = presenter.viewRef.get()
                if (summaryView != null) {
                    val tab = presenter.tab
                    // A restaurant with id 0 or less is not opened.
                    if (tab != null && tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", presenter.tab.restaurant.id)
                        bundle.putString("preferred_mode", "delivery")
                        bundle.putInt("REQUEST_CODE", 1901)
                        // Matches case-insensitively, so "Takeaway" or "TAKEAWAY" also mark the
                        // launch as pickup.
                        if ("takeaway".equals(presenter.tab.deliveryMode, ignoreCase = true)) {
                            bundle.putBoolean("is_pickup", true)
                        }
                        val id = presenter.tab.restaurant.id
                        summaryView.openRestaurant(presenter.tab.queryParams, id, bundle)
                    }
                }
                OrderSummaryActivity.trackClick(activity.trackingTabId, activity.trackingResId, "restaurant_name")
                return
            }
            25 -> {
                target as OrderForSomeOneActivity
                target.onBackPressed()
                return
            }
            26 -> {
                target as OrderSchedulingTabFragment
                val rvTimeSlots = target.rvTimeSlots
                // Scrolls the time-slot list to the clicked slot, so v must be a direct child of
                // rvTimeSlots.
                rvTimeSlots.smoothScrollToPosition(rvTimeSlots.getChildAdapterPosition(v))
                return
            }
            27 -> {
                target as POCFragment
                target.activity?.onBackPressed()
                return
            }
            28 -> {
                target as InputTextBottomSheet
                // The keyboard is hidden and the tap tracked, with the trimmed input as var3,
                // before any early return below.
                target.view?.let { KeyboardHelper.hideFromView(target.context, it) }
                val bottomButton = target.data?.bottomButton
                val inputText = target.inputViewHolder?.snippetData?.text?.trim() ?: ""
                OrderingUikitTracker.trackButtonClick(bottomButton, "tap", hashMapOf("var3" to inputText), null, null)
                // Stops here when there is no click action, when the activity is gone, finishing
                // or destroyed, or when the action has no data.
                val clickAction = target.data?.bottomButton?.clickAction ?: return
                val activity = target.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                val actionData = clickAction.actionData ?: return
                if (actionData is ApiCallActionData) {
                    // The overlay state is changed before the request is sent; the callback
                    // receives the sheet itself.
                    target.overlay?.setOverlayType(2)
                    val postBody = ZUtilKT.convertJsonToMap(actionData.postBody)
                    // Adds the trimmed input under text_input to the original post body, replacing
                    // any existing value for that key.
                    postBody["text_input"] = target.inputViewHolder?.snippetData?.text?.trim() ?: ""
                    val postBodyString = JSONObject(postBody).toString()
                    // Fails fast when the communicator has not been initialised
                    ZCommonsKit.communicator
                    ClickActionApiOnTapExecutionHelper.executeApiCall(
                        "Zomato",
                        ApiCallActionData(actionData.url, actionData.postParams, postBodyString),
                        InputTextBottomSheetApiCallback(target)
                    )
                } else {
                    // Any action data other than an API call goes to the general ordering action
                    // handler with the live activity.
                    OrderingActionHandler.handleClickAction(clickAction, activity)
                }
                return
            }
            else -> {
                // Every kind outside 0 to 28 is treated as this fragment.
                target as TvShowDetailBottomSheetFragment
                try {
                    // The dialog is dismissed only while it is showing.
                    if (target.dialog != null) {
                        val dialog = target.dialog
                        if (dialog != null && dialog.isShowing) {
                            target.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    // Dismissal failures are ignored; the sheet is still removed below
                } finally {
                    try {
                        // Runs in finally, so the tagged fragment is removed whether or not
                        // dismissal threw.
                        val bottomSheetFragment = target.fragmentManager?.findFragmentByTag("bottomSheetFragmentTag")
                        if (bottomSheetFragment != null) {
                            target.fragmentManager?.beginTransaction()?.remove(bottomSheetFragment)?.commit()
                        }
                    } catch (e: Exception) {
                        // Removal is best effort
                    }
                }
                return
            }
        }
    }
}
