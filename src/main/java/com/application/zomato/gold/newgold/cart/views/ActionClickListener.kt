/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance stores
 * an integer code plus two untyped references, and onClick casts those references to the types
 * that code expects and calls into them. Whether payload or host holds the screen component and
 * which holds the data differs between codes, so a caller must pair them exactly as the matching
 * branch casts them, or a ClassCastException is thrown at click time. Most branches read a click
 * action from button or snippet data and pass it to the owning fragment, activity, view model or
 * listener. A few also log analytics, toggle state or move a selection.
 */
package com.application.zomato.gold.newgold.cart.views

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.newRestaurant.view.LegendsResMenuCartActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.zfe.MealPlanInfoCenterViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageData
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent2
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryAdapter
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.data.TopSnippetBottomContainerData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PromoAppliedViewHolder
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.action.StartDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

// Dispatches a view click to one of several handlers, chosen by eventType.
class ActionClickListener(
    val eventType: Int,
    val payload: Any?,
    val host: Any?
) : View.OnClickListener {

    /**
     * Takes host first and eventType last, then reorders them into the primary constructor's
     * (eventType, payload, host). It differs only in typing the payload as ButtonData?.
     */
    constructor(host: Any?, payload: ButtonData?, eventType: Int) : this(eventType, payload, host)
    /**
     * Only the Zomato Pay branch reads view. Every other branch depends on eventType, payload and
     * host alone, so one instance keeps giving the same result on repeated clicks.
     */
    override fun onClick(view: View?) {
        when (eventType) {
            BOTTOM_BUTTON_CLICK -> {
                // A non-null click action on the button wins. Only a button without one is treated
                // as a payment retry.
                val fragment = host as GoldCartFragment
                val clickAction = (payload as ButtonData?)?.clickAction
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                } else {
                    // Missing cart, instrument or ids become empty strings, so the retry event is
                    // still logged with blank var1/var2 rather than skipped.
                    val paymentMethodId =
                        fragment.viewModel?.cartModel?.paymentInstrument?.paymentMethodId ?: ""
                    val paymentMethodType =
                        fragment.viewModel?.cartModel?.paymentInstrument?.paymentMethodType ?: ""
                    val event = CustomEventMetrics.builder()
                    event.eventName = "ProCartPaymentRetryTapped"
                    event.var1 = paymentMethodId
                    event.var2 = paymentMethodType
                    // The event is logged before retryPayment is called, so the tap is recorded
                    // even if the retry fails.
                    Jumbo.logEvent(event.build())
                    fragment.retryPayment()
                }
            }
            RES_MENU_CART_ACTIVITY_TRAVERSE_CART_TO_TOP -> {
                // host must actually be a LegendsResMenuCartActivity; a plain ResMenuCartActivity
                // fails this cast even though the variable has the wider type.
                val activity: ResMenuCartActivity = host as LegendsResMenuCartActivity
                val data = payload as TopSnippetBottomContainerData?
                val clickAction = data?.buttonData?.clickAction
                // A null payload, button or click action makes the click do nothing.
                if (clickAction != null) {
                    activity.handleClickAction(clickAction)
                }
            }
            TOP_VIEW_CLICK -> {
                val videoView = payload as MediaSnippetType1VideoView
                val activity = host as ResMenuCartActivity
                val playable = videoView.videoVM?.playable
                // A video that exists but is paused blocks the toggle. If there is no view model
                // or playable, the cart toggles as usual.
                if (playable != null && !playable.isPlaying()) {
                    return
                }
                // Only GONE counts as collapsed. INVISIBLE, or a missing container, leads to
                // collapse.
                if (activity.getCartContainer()?.visibility == View.GONE) {
                    activity.showCart(null)
                    return
                }
                activity.hideCart()
            }
            PRO_ACTION_CLICK -> {
                val fragment = host as ProPlanPageV2Fragment
                val buttonData = payload as ButtonData
                // onButtonClicked runs before handleClickAction, and the click action is passed
                // even when null. Both calls are skipped when the fragment has no interaction.
                fragment.interaction?.onButtonClicked(buttonData)
                fragment.interaction?.handleClickAction(buttonData.clickAction)
            }
            FEEDBACK_NEGATIVE -> {
                // Here payload carries the activity and host carries the action data, the reverse
                // of most branches.
                val activity = payload as RefundGoldFeedbackActivity
                val actionItemData = host as ActionItemData
                activity.handleClickAction(actionItemData)
            }
            // Arguments are swapped relative to the fields: payload is the fragment and host is
            // the String handed to submitOtp.
            OTP2FA_SUBMIT_OTP -> Otp2FAFragment.submitOtp(
                payload as Otp2FAFragment,
                host as String
            )
            ON_BUTTON_CLICKED -> {
                val centerViewData = payload as MealPlanInfoCenterViewData
                val fragment = host as ZFEOnboardingFragment
                // The click is tracked before the null check on the click action, so tracking runs
                // even when nothing is then dispatched.
                AtomicInitHolder.provider?.getClickTracker()?.trackClick(centerViewData.buttonData)
                val clickAction = centerViewData.buttonData?.clickAction
                if (clickAction != null) {
                    fragment.interaction?.handleClickAction(clickAction)
                }
            }
            ZM_RIGHT_BOTTOM_BUTTON_CLICK -> {
                val fragment = payload as ZomatoMoneyLandingPageFragment
                val buttonData = host as ZomatoMoneyLandingPageData.RightButtonData
                // A fragment that is not added yields a null activity. A finishing or destroyed
                // activity is also rejected, so detached screens ignore the tap.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        CrystalActionHandler.handleActionItemData(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                        // Tracking only follows a dispatched action; a button without a click
                        // action is neither handled nor tracked.
                        OrderingUikitTracker.trackEvent(buttonData, "tap", null, null, null)
                    }
                }
            }
            ZOMATO_PAY_V3_BOTTOM_SHEET_PAY_OR_PROCEED_CTA_CLICK -> {
                val fragment = host as ZomatoPayV3CartFragment
                // view must be non-null on this path; the haptic tap is played before any amount
                // logic.
                view!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val enteredText = fragment.binding.inputAmountView.zTextInputField?.editText?.text
                // Grouping commas are stripped before comparing, e.g. typed "1,250" becomes
                // "1250".
                val amount = enteredText.toString().replace(",", "", false)
                val currentAmount = (fragment.viewModel.inputTextData.value as InputTextDataType4?)
                    ?.middleContainer?.inputData?.titleData?.text
                // Both sides go through Kotlin's nullable toString, so a missing value compares as
                // "null". When the typed amount equals the title already held in the view model
                // (e.g. both "1250"), the bottom container's action runs. Otherwise the button
                // action runs with the new amount.
                if (currentAmount.toString() == amount) {
                    val viewModel = fragment.viewModel
                    val bottomClickAction = (fragment.viewModel.inputTextData.value as InputTextDataType4?)
                        ?.bottomContainer?.bottomClickAction
                    viewModel.handleClickAction(bottomClickAction)
                } else {
                    val viewModel = fragment.viewModel
                    val buttonData = payload as ButtonData?
                    viewModel.handleClickAction(buttonData?.clickAction, amount = amount)
                    val provider = io.perfmark.AppHolder.atomicProvider
                    if (provider != null) {
                        provider.getClickTracker().trackClick(buttonData)
                    }
                }
            }
            BATCH_DRIVER_INFO_LAYOUT_BUTTON -> {
                val viewHolder = payload as TimelineType2VH
                val footer = host as FooterContainer
                // The footer's right icon may be null, in which case a null action is still passed
                // to the listener.
                viewHolder.listener?.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
            }
            TOOL_TIP_CART_CONTAINER_PROMO_LAYOUT -> {
                val data = payload as CartPromoStripData
                val promoStrip = host as CartPromoStripView
                // Only a promo header in state "select" forwards the click. Any other state, or a
                // missing header, makes the tap a no-op.
                if (data.promoHeaderData?.state == "select") {
                    promoStrip.listener?.onCartPromoStripClicked(data)
                }
            }
            PRINT_BUTTON_CLICKED_EVENT -> {
                val expandCollapse = payload as ImageButton
                // callOnClick runs the button's own click listener (the expand/collapse) before
                // the analytics event is built.
                expandCollapse.callOnClick()
                val map = hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.PrintFAQClicked,
                    "title" to (host as CharSequence?)
                )
                // Any exception from the String cast or from tracking goes to the error handler,
                // if one is set, instead of escaping onClick.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(AnalyticsEvent2(eventName as String, map))
                    }
                } catch (e: Exception) {
                    AnalyticsErrorHandlerHolder.errorHandler?.logException(e)
                }
            }
            ITEM_CATEGORY_CARD_CLICK_ACTION -> {
                val card = host as ImageTextSnippetTypeCategoryCard
                // A null listener makes the card click do nothing.
                val listener = payload as ImageTextSnippetTypeCategoryCard.CategoryCardListener?
                listener?.onCategoryCardClicked(card.currentData)
            }
            PDP_GALLERY_ADAPTER_ITEM_VIEW_CLICKED -> {
                val adapter = payload as PdpGalleryAdapter
                val holder = host as PdpGalleryAdapter.PdpGalleryItemViewHolder
                // The listener is told the new position while selectedPosition still holds the old
                // one. Clicking the already selected item notifies that position twice.
                adapter.listener.onItemClicked(holder.bindingAdapterPosition)
                val position = holder.bindingAdapterPosition
                // Refresh the previously selected item, then the newly selected one
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
            }
            BILL_INFO_SNIPPET_RIGHT_BUTTON_CLICK -> {
                val snippet = payload as BillInfoSnippet
                // The snippet's listener receives only the bill item's type, not the whole
                // BillItemData.
                snippet.listener?.onRightButtonClicked((host as BillItemData).billItemType)
            }
            ON_ACTION_CLICKED -> {
                val activity = host as DineHistoryOrderActivity
                val buttonData = payload as ButtonData
                // Same lifecycle guard as the Zomato Money branch: nothing is dispatched from a
                // finishing or destroyed activity, or when the button has no click action.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        CrystalActionHandler.handleActionItemData(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            TOUCHLESS_TRACKING_EVENT_PAYMENT_STATUS_FOOTER_ACTION_CLICK -> {
                val fragment = host as DinePaymentStatusFragment
                val buttonData = payload as ButtonData
                // The click action is forwarded even when null; only a missing interaction stops
                // it.
                fragment.interaction?.handleClickAction(buttonData.clickAction)
            }
            MENU_FAB_SHOW_TOOLTIP -> {
                val container = payload as MenuFab.MenuFabContainer
                // A null tooltip config is passed straight to showTabToolTip.
                container.showTabToolTip(host as ToolTipConfigData?)
            }
            GOLD_BOTTOM_BUTTON_CLICKED -> {
                val fragment = payload as GoldFullPageFragment
                val initModel = host as GoldFullPageInitModel
                // If the init model has no bottomButton1, handleClickAction receives null.
                fragment.handleClickAction(initModel.bottomButton1?.clickAction)
            }
            START_WIDGET_SUBMIT_CLICK -> {
                val fragment = payload as DelightFlowFragment
                // The nested click action is handed to the view model, which may be absent, in
                // which case nothing happens.
                fragment.viewModel?.handleActionItem((host as StartDelightFlowActionData).button?.clickAction)
            }
            HOST_ACTION_BOTTOM -> InstructionsFragment.handleAction(
                payload as InstructionsFragment,
                host as ActionItemData
            )
            BACK_IMAGE_CLICK -> {
                val fragment = host as LeaderBoardFragment
                val data = payload as LBTopHeaderData?
                val actionData = data?.leftIcon?.clickAction?.actionData
                // Requires both the header data and an action payload on its left icon. The tap is
                // tracked for any action type, but only an API-call action with a URL reloads the
                // board.
                if (data != null && actionData != null) {
                    OrderingUikitTracker.trackEvent(data.leftIcon, "tap", null, null, null)
                    if (actionData is ApiCallActionData) {
                        val url = actionData.url
                        if (url != null) {
                            // The request type is set to INITIAL before the request is made, so
                            // the reload is handled as a fresh load from the start.
                            fragment.viewModel.setRequestType(RequestType.INITIAL)
                            fragment.viewModel.requestFromStartWithEndpoint(url, actionData.postParams)
                        }
                    }
                }
            }
            DISH_TYPE_TAG_VIEW_HOLDER -> {
                val item = payload as FilterObject.FilterItem
                val viewHolder = host as DishTypeTagViewHolder
                // The flag is flipped before the listener is called, so onDishTagClicked sees the
                // new state, e.g. false becomes true.
                item.isApplied = !item.isApplied
                // Haptic feedback is enabled first because performHapticFeedback does nothing on a
                // view with it disabled.
                viewHolder.itemView.isHapticFeedbackEnabled = true
                viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                viewHolder.listener?.onDishTagClicked(item)
            }
            MENU_ITEM_VIEW_HOLDER_2 -> {
                val data = payload as MenuCustomisationGroupTemplateWithImage1Data
                val viewHolder = host as MenuItemViewHolder2
                // Only an explicit false counts as disabled. A null isEnabled falls to
                // onItemSelected, like true.
                if (data.isEnabled == false) {
                    viewHolder.communicator.onClicked()
                } else {
                    viewHolder.communicator.onItemSelected(data)
                }
            }
            CUSTOMISATION_HEADER_VIEW_HOLDER -> {
                val viewHolder = payload as CustomisationHeaderViewHolder
                val restaurantCardClickAction = host as ActionItemData
                viewHolder.interaction.onActionClicked(restaurantCardClickAction)
            }
            PAYMENT_ERROR_VIEW_HOLDER -> {
                val viewHolder = host as PaymentErrorViewHolder
                val buttonData = payload as ButtonData
                viewHolder.communicator?.onRetry(buttonData)
            }
            PROMO_HEADER_VIEW_HOLDER -> {
                val wrapper = payload as PromoHeaderDataWrapper
                val viewHolder = host as PromoHeaderViewHolder
                // The header's own click action takes precedence. Otherwise its button's action is
                // sent, possibly null, and the button rather than the header is tracked.
                if (wrapper.promoHeaderData?.clickAction != null) {
                    viewHolder.communicator?.onActionClick(wrapper.promoHeaderData?.clickAction)
                    OrderingUikitTracker.trackEvent(wrapper.promoHeaderData, "tap", null, null, null)
                } else {
                    viewHolder.communicator?.onActionClick(wrapper.promoHeaderData?.button?.clickAction)
                    OrderingUikitTracker.trackEvent(wrapper.promoHeaderData?.button, "tap", null, null, null)
                }
            }
            CART_CREDITS_VIEW_HOLDER -> {
                val viewHolder = payload as CartCreditsVH
                val cartCreditsData = host as CartCreditsData
                val popupObject = cartCreditsData.popupObject
                // Without a popup object, the credits tap is ignored.
                if (popupObject != null) {
                    viewHolder.creditsListener.onPopupRequested(popupObject)
                }
            }
            CART_ON_TIME_OR_FREE_VIEW_HOLDER -> {
                val data = payload as CartOnTimeOrFreeData
                val viewHolder = host as CartOnTimeOrFreeViewHolder2
                // TextUtils.isEmpty is true for null or "", so an item without a name is never
                // selected.
                if (!TextUtils.isEmpty(data.itemName)) {
                    viewHolder.notifyItemSelected(data)
                }
            }
            else -> {
                // Code 29 has no branch of its own; it and any other unmatched value end here and
                // must supply this holder and data.
                val viewHolder = payload as PromoAppliedViewHolder
                val promoAppliedData = host as CartPromoAppliedData
                viewHolder.listener.onPromoAppliedClicked(promoAppliedData.popupObject, promoAppliedData.state)
            }
        }
    }

    /**
     * Codes run from 0 to 29, one per branch above. Adding a branch needs a new unique value here,
     * or it collides with an existing one.
     */
    companion object {
        const val BOTTOM_BUTTON_CLICK = 0
        const val RES_MENU_CART_ACTIVITY_TRAVERSE_CART_TO_TOP = 1
        const val TOP_VIEW_CLICK = 2
        const val PRO_ACTION_CLICK = 3
        const val FEEDBACK_NEGATIVE = 4
        const val OTP2FA_SUBMIT_OTP = 5
        const val ON_BUTTON_CLICKED = 6
        const val ZM_RIGHT_BOTTOM_BUTTON_CLICK = 7
        const val ZOMATO_PAY_V3_BOTTOM_SHEET_PAY_OR_PROCEED_CTA_CLICK = 8
        const val BATCH_DRIVER_INFO_LAYOUT_BUTTON = 9
        const val TOOL_TIP_CART_CONTAINER_PROMO_LAYOUT = 10
        const val PRINT_BUTTON_CLICKED_EVENT = 11
        const val ITEM_CATEGORY_CARD_CLICK_ACTION = 12
        const val PDP_GALLERY_ADAPTER_ITEM_VIEW_CLICKED = 13
        const val BILL_INFO_SNIPPET_RIGHT_BUTTON_CLICK = 14
        const val ON_ACTION_CLICKED = 15
        const val TOUCHLESS_TRACKING_EVENT_PAYMENT_STATUS_FOOTER_ACTION_CLICK = 16
        const val MENU_FAB_SHOW_TOOLTIP = 17
        const val GOLD_BOTTOM_BUTTON_CLICKED = 18
        const val START_WIDGET_SUBMIT_CLICK = 19
        const val HOST_ACTION_BOTTOM = 20
        const val BACK_IMAGE_CLICK = 21
        const val DISH_TYPE_TAG_VIEW_HOLDER = 22
        const val MENU_ITEM_VIEW_HOLDER_2 = 23
        const val CUSTOMISATION_HEADER_VIEW_HOLDER = 24
        const val PAYMENT_ERROR_VIEW_HOLDER = 25
        const val PROMO_HEADER_VIEW_HOLDER = 26
        const val CART_CREDITS_VIEW_HOLDER = 27
        const val CART_ON_TIME_OR_FREE_VIEW_HOLDER = 28
        const val PROMO_APPLIED_VIEW_HOLDER = 29
    }
}
