/*
 * Routes one View click to one of many screen-specific handlers, chosen by an integer case id
 * fixed at construction. The two untyped slots are cast inside each branch to the types that
 * branch expects, so each caller must pair a case id with matching objects. A mismatch throws only
 * when the click happens, not when the listener is built. Most branches pass a data item to an
 * interaction, listener or presenter on the paired holder, snippet, fragment or bottom sheet. Some
 * branches first log tracking, change view state or mutate the data they are given.
 */
package com.application.zomato.login

import android.animation.ObjectAnimator
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.GridCategoryCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.PillSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1ViewHolder
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineTableStateCompletionListener
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.rv.MenuHeaderRvHolder
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.HeroRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderViewHolder
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.utils.DineTrackingConstants
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantContactNextPageData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import io.perfmark.AppHolder
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens: [caseId] selects the handler,
 * [primary] and [secondary] are the values that handler works on.
 */
class SwitchingClickListener(val caseId: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {

    /**
     * Delegates to the primary constructor with case id 1, resNumbers as primary and activity as
     * secondary, so the slot order matches what case 1 casts.
     */
    constructor(resNumbers: String, activity: MenuSeeMoreActivity, marker: Int) : this(1, resNumbers, activity)

    /**
     * The clicked view is read only by case 11; every other branch works from primary and
     * secondary alone.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 28 have their own branches. Any other value, negative ones included, falls into
        // the final else, which treats primary as PreviousOrderViewHolder and secondary as
        // ItemsCardRVData and reports the header's right icon button with the holder's adapter
        // position.
        when (caseId) {
            0 -> {
                (primary as MoreLoginBottomSheet).let { bottomSheet ->
                    val loginOptionButton = secondary as LoginOptionButtonV2
                    // The click does anything only while the sheet is attached and its host
                    // activity is neither finishing nor destroyed; otherwise it is silently
                    // dropped.
                    bottomSheet.takeIf { it.isAdded }
                        ?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            // enabled is a nullable Boolean, and comparing with true makes null
                            // count as disabled, so such an option shows the toast instead of
                            // being selected.
                            if (loginOptionButton.enabled == true) {
                                // If the reference or its target is null, the selection is not
                                // delivered, yet the sheet is still dismissed on the next line.
                                bottomSheet.listenerReference?.get()?.onLoginOptionSelected(loginOptionButton)
                                bottomSheet.dismiss()
                            } else {
                                Toast.makeText(
                                    bottomSheet.requireContext(),
                                    R.string.the_login_option_you_selected_is_temp_disabled,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                }
            }
            1 -> {
                val resNumber = primary as String
                val activity = secondary as MenuSeeMoreActivity
                val nextData = RestaurantContactNextPageData()
                nextData.phone = resNumber
            }
            2 -> {
                val actionItemData = primary as ActionItemData
                val activity = secondary as ResMenuCartActivity
                val actionData = actionItemData.actionData as? OffersBottomSheetData
                // Falls back to 0 when the action data is not OffersBottomSheetData or its id list
                // is null.
                val numberOfOffers = actionData?.offerIdList?.size ?: 0
                // toString on a nullable value yields the text "null" when the init model or its
                // resId is missing, so the event is still sent.
                val resId = activity.getInitModel()?.resId.toString()
                val builder = CustomEventMetrics.Builder()
                builder.eventName = "O2MenuOfferButtonTapped"
                builder.var1 = resId
                builder.var2 = numberOfOffers.toString()
                // var3 is "true" only for zero offers: with three ids, var2 is "3" and var3 is
                // "false".
                builder.var3 = (numberOfOffers == 0).toString()
                builder.var4 = "header"
                Jumbo.logEvent(builder.build())

                // The event is logged before delegating, so it is recorded even when the menu
                // fragment is null and the click has no further effect.
                activity.getMenuFragment3()?.handleOffersClick(actionItemData)
            }

            3 -> {
                    val holder = primary as GenericSignupBottomSheet.SignupHolder
                    val bottomSheet = secondary as GenericSignupBottomSheet
                    // Both fields must hold non-blank text, and whitespace alone counts as blank;
                    // otherwise the click does nothing and gives no feedback.
                    if (!holder.firstField.text.isNullOrBlank() && !holder.secondField.text.isNullOrBlank()) {
                        // The submit state is set before the listener is told, so it already reads
                        // true inside onSignupSubmitted.
                        holder.submitState.set(true)
                        bottomSheet.listener?.onSignupSubmitted()
                    }

            }
            4 -> {
                val data = primary as GoldThankYouContentRenderer.Data
                val holder = secondary as GoldThankYouViewHolder
                (data.goldThankYouModel.actionButton as? TrackingData2)?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackEvent(OrderingUikitTracker.instance, it, "tap")
                }

                // The deeplink reaches the listener only when the button, its deeplink and the
                // holder's listener are all non-null.
                data.goldThankYouModel.actionButton?.let {
                    it.deeplink?.let {
                        holder.actionListener?.onDeeplinkClicked(it)
                    }
                }
            }
            5 -> {
                (primary as ZButtonFontWithBadgeCountData).clickAction?.let { (secondary as TrainOrderingFragment).handleClickAction(it) }
            }
            6 -> {
                // The tap is tracked on every click of this case, before the action type is
                // examined.
                OrderingUikitTracker.trackButton(primary as ButtonData?, "tap", null, null, null)
                val actionItem = (primary as ButtonData).clickAction
                // Only two action types do work here: auth and api_call_multi_action. Any other
                // type, or a null click action, ends after tracking.
                if (actionItem?.actionType == "auth") {
                    val authData = actionItem.actionData as? AuthActionData
                    val successAction = authData?.successAction
                    // A logged-in user gets the loading state (text cleared, progress shown,
                    // clicks disabled) before any request starts. A logged-out user is sent to
                    // login, and the success action is not run in that case.
                    if (ZUtil.isUserLoggedIn()) {
                        (secondary as ZPLFragment).actionTextView?.let {
                            it.text = null
                        }
                        (secondary as ZPLFragment).actionProgress?.visibility = View.VISIBLE
                        (secondary as ZPLFragment).actionTextView?.isClickable = false
                        // The success action is resolved and called only when it is itself an
                        // api_call_multi_action whose resolved data is ApiCallActionData.
                        if (successAction != null && successAction.actionType == "api_call_multi_action") {
                            val resolvedActionItem = (secondary as ZPLFragment).resolveMultiAction(successAction)
                            val apiData = if (resolvedActionItem.actionData is ApiCallActionData) {
                                resolvedActionItem.actionData as ApiCallActionData
                            } else {
                                null
                            }
                            apiData?.let {
                                (secondary as ZPLFragment).callApi(it)
                            }
                        }
                    } else {
                        ZUtil.openLoginPage((secondary as ZPLFragment).context, UserLoggedInAction.CUSTOM)
                    }
                } else if (actionItem?.actionType == "api_call_multi_action") {
                    // Here the API call is started before the loading state is applied, the
                    // reverse of the auth path. Both paths end with the text cleared, clicks
                    // disabled and progress visible.
                    val resolvedActionItem = (secondary as ZPLFragment).resolveMultiAction(actionItem)
                    val apiData = if (resolvedActionItem.actionData is ApiCallActionData) {
                        resolvedActionItem.actionData as ApiCallActionData
                    } else {
                        null
                    }
                    apiData?.let {
                        (secondary as ZPLFragment).callApi(it)
                    }
                    (secondary as ZPLFragment).actionTextView?.let {
                        it.text = null
                    }
                    (secondary as ZPLFragment).actionTextView?.isClickable = false
                    (secondary as ZPLFragment).actionProgress?.visibility = View.VISIBLE
                }
            }
            7 -> {
                (primary as CancelOrderTimerData).clickAction?.let { (secondary as CancelOrderTimerSnippet).interaction?.onCancelOrderTimerSnippetClicked(it) }
            }
            8 -> {
                (primary as InstructionListSnippet).interaction?.onInstructionListingBottomButtonClicked(secondary as ActionItemData)
            }
            9 -> {
                (primary as RiderTipSnippet).interaction.onTipRiderButtonClicked(((secondary as RiderTipSnippetData).bottomButton.clickAction?.actionData as? OpenTipCartAction)?.defaultTipFlag)
            }
            10 -> {
                (primary as CrystalSnippetType2View).interaction?.onLeftImageClicked(secondary as CrystalSnippetDataType2?)
            }
            11 -> {
                (primary as CartBillItemVH).interaction?.onTooltipIconClick(secondary as CartBillItemData, v!!)
            }
            12 -> {
                (primary as CartTipSnippetData).total = Double.NaN
                (secondary as CartTipSnippet).bindData(primary)
                (secondary as CartTipSnippet).interaction?.onResetClick(primary)
            }
            13 -> {
                (primary as PrintSettingsSnippet).interaction?.onSideSettingClicked((secondary as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType)
            }
            14 -> {
                (primary as PromoCardVH).actionClickListener.invoke((secondary as ButtonData).clickAction?.actionType)
            }
            15 -> {
                (primary as GridCategoryCardSnippet.GridCategoryCardInteraction?)?.onTypeGridCategoryCardClicked((secondary as GridCategoryCardSnippet).data)
            }

            // Same null-skip rule as case 15: with no pill interaction, secondary is never read.
            16 -> {
                (primary as PillSnippet.PillInteraction?)?.onTypePillClicked((secondary as PillSnippet).pillData)
            }
            17 -> {
                (primary as CartFragment).renderCartData(CartUtils.toCartPageData(secondary as BType115Meta?))

            }

            // The sheet is dismissed first. The animator is read from a shared mutable holder at
            // click time and cancelled only if one is currently stored there.
            18 -> {
                (primary as PostOrderPaymentBottomSheet).dismiss()
                (secondary as Ref.ObjectRef<ObjectAnimator?>).element?.cancel()
            }
            // The loading view is hidden after the retry lambda returns. It is hidden even when
            // the failure data or its lambda is null and nothing was retried.
            19 -> {
                (primary as DineCartPaymentFailureUIData?)?.retryPaymentLambda?.invoke()

                (secondary as DineCheckoutCartFragment).loadingView?.visibility = View.GONE
            }
            20 -> {
                (primary as ZDineCheckoutBillItemType1ViewHolder).interaction?.onButtonClick((secondary as ZDineCheckoutBillItemType1Data).buttonOneData.clickAction,secondary as ZDineCheckoutBillItemType1Data)
            }

            21 -> {
                val bottomSheet = primary as DineTableSanitizationBottomSheet
                val clickedButton = secondary as DineTableStateButton
                // The action comes from the sheet's own button data, not from the clicked button;
                // the clicked button only supplies the states used below.
                val clickAction = bottomSheet.button.currentData?.clickAction
                val apiActionData = clickAction?.actionData
                // Without action data the click ends here, before any state change or dispatch.
                if (apiActionData == null) return
                if (apiActionData is ApiActionDataWithState) {
                    // If the clicked button has no states, a stateful action does nothing at all,
                    // not even dispatch.
                    if (clickedButton.states != null) {
                        // The state under the action's successState is applied to the sheet before
                        // the request is issued. That happens even if the activity check below
                        // later blocks the dispatch.
                        val successState = clickedButton.states?.get(apiActionData.successState)
                        successState?.let{bottomSheet.handleClickAction(it.buttonData)}
                        // The completion listener is attached before dispatch so it is in place
                        // when the request finishes. If apiData is null, no listener is attached
                        // and a null payload is dispatched.
                        apiActionData.apiData?.completionListener = DineTableStateCompletionListener(clickedButton, apiActionData, bottomSheet)
                        bottomSheet.takeIf { it.isAdded }
                            ?.activity
                            ?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let {
                                // The request data is wrapped in a new action item of type "api"
                                // instead of reusing the original click action.
                                CrystalActionHandler.handleAction(
                                    ActionItemData("api", apiActionData.apiData),
                                    it,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                    }
                } else {
                    // An action without state is handed to the action handler unchanged, under the
                    // same attached and alive activity check.
                    bottomSheet.takeIf { it.isAdded }
                        ?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            clickAction?.let { it1 ->
                                CrystalActionHandler.handleAction(
                                    it1,
                                    it,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                }

            }
            22 -> {
                (primary as DineWelcomeFragment).presenter?.handleButtonAction((secondary as ButtonData?)?.clickAction)
                // The navigation event is posted even when the presenter is null and no action was
                // handled.
                EventBus.post(BusEvent(DineTrackingConstants.tag, "dine_event_welcome_screen_navigation"))
            }
            23 -> {
                val data = primary as GiftingPageFetchResponse
                val bottomButtonCta = data.bottomButton?.clickAction
                // The postback params are a fallback, used only when the bottom button has no
                // click action. Exactly one of the two paths runs.
                var handled = false
                bottomButtonCta?.let {
                    (secondary as GiftingFragment).handleClickAction(it)
                    handled = true
                }
                if (!handled) {
                    (secondary as GiftingFragment).handlePostbackParams(data.postbackParams)
                }
            }
            24 -> {
                (primary as MenuHeaderRvHolder).listener?.onLinkButtonClick((secondary as MenuHeaderData).id)
            }
            25 -> {
                (primary as AddOnsCollapsibleViewHolder).let {
                    // The position is read at click time rather than bind time, so it reflects
                    // where the holder sits in its adapter when tapped.
                    it.listener.onAddOnsCollapsibleClicked(it.adapterPosition,secondary as AddOnsCollapsibleData)
                }
            }
            26 -> {
                val data = primary as DeliveryMenuHeaderItemData
                val holder = secondary as DeliveryMenuHeaderViewHolder
                // The click is tracked only when AppHolder.atomicProvider is non-null; the listener call below
                // happens either way.
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(it.getTracker(), data)
                }

                (holder as DeliveryMenuHeaderViewHolder).listener?.onMenuHeaderButtonClicked(data.clickAction)
            }
            27 -> {
                (primary as HeroRailViewHolder).interaction?.onMenuItemDescriptionExpanded(secondary as ImageTextSnippetDataType38?)
            }
            28 -> {
                // Tapping re-runs the holder's bind with the given text, so the click refreshes
                // the row instead of notifying a listener.
                ItemCookingInstructionVH.bind(primary as ItemCookingInstructionVH,secondary as TextData)
            }
            else -> {
                (primary as PreviousOrderViewHolder).listener.orderItemRightAction((secondary as ItemsCardRVData).header?.rightIconButton, (primary).adapterPosition)
            }


        }
    }

}
