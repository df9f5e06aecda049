/*
 * Routes click events from many unrelated screens through one View.OnClickListener, picking the
 * handler by the integer type given at construction. Each branch casts the two stored objects to
 * the types that branch expects, usually a screen or view holder plus the data behind the tapped
 * view. Most branches then pass a click action on to an action handler, a listener or a view
 * model, and some also send tracking. The caller must pair each type number with objects of the
 * matching classes, since the casts are the only link between them.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.notification.NotificationSettingsHost
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.zfe.MealPlanInfoBottomViewData
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageData
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartView
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsHolder
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent2
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.data.TopSnippetBottomContainerData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartActionHandler
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.utils.DineEventKeys
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.zdatakit.utils.Utils

/**
 * Shared click listener; [type] selects which screen's handler runs with [first] and [second].
 */
class ClickActionListener(val type: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    /**
     * Branches cast first and second with as; a non-nullable cast throws ClassCastException when
     * the caller supplied the wrong class for this type, while the nullable casts (as X?) let a
     * null object through to the safe calls.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Does nothing when the container data, its button or its click action is null;
            // otherwise the activity resolves the action itself.
            0 -> {
                val activity = second as LegendsResMenuCartActivity
                val data = first as TopSnippetBottomContainerData?
                data?.buttonData?.clickAction?.let { activity.handleActionItem(it) }
            }

            // Acts only when the clicked view is a ZSwitch, but the checked state it reports is
            // read from the switch held in second, not from v.
            1 -> {
                val host = first as NotificationSettingsHost
                val switch = second as ZSwitch
                if (v is ZSwitch) {
                    host.listener?.onChecked(switch.isChecked)
                }
            }

            // Deeplink actions are opened directly with the bundle built on the next line; every
            // other action type goes to CrystalActionHandler with the action-item resolver flow
            // and no extra arguments.
            2 -> {
                val buttonData = first as ButtonData
                val activity = second as QrCaptureActivity
                buttonData.clickAction?.let { clickAction ->
                    val actionData = clickAction.actionData
                    if (actionData is DeeplinkActionData) {
                        val bundle = android.support.v4.media.d_2.k("key_interaction_source", "qr_capture")
                        Utils.openDeeplink(activity, actionData.url, bundle)
                    } else {
                        CrystalActionHandler.instance.performAction(clickAction, activity, null, null, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }

            // The activity handles the action item itself, so this branch only casts and forwards.
            3 -> (first as GoldRefundSuccessActivity).onActionItemClicked(second as ActionItemData)
            4 -> {
                val buttonData = first as ButtonData
                val activity = second as GoldFAQActivity
                buttonData.clickAction?.let {
                    CrystalActionHandler.instance.performAction(it, activity, null, null, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }

            // Tracking is sent only when the action button also implements TrackingData2; the
            // deeplink is forwarded to the holder's listener on its own check, so either step can
            // run without the other.
            5 -> {
                val data = first as GoldThankYouContentRenderer.Data
                val holder = second as GoldThankYouViewHolder
                (data.goldThankYouModel.actionButton as? TrackingData2)?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackAction(OrderingUikitTracker.instance, it, "tap", null, null)
                }
                data.goldThankYouModel.actionButton?.deeplink?.let { deeplink ->
                    holder.listener?.onDeeplinkClicked(deeplink)
                }
            }

            // A missing view model makes this a no-op; a null click action is still passed to
            // resolveAction.
            6 -> {
                (first as SubscriptionFragment).viewModel?.resolveAction((second as ImageData).clickAction)
            }

            // Runs only while the fragment is added and its activity is neither finishing nor
            // destroyed, so no action is resolved against a screen that is going away; only the
            // first button in the header's list is used.
            7 -> {
                (first as ZFEDashboardFragment).takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val buttonData = (second as HeaderData?)?.buttonList?.let { list ->
                        ListUtils2.getItemAt(0, list) as ButtonData?
                    }
                    buttonData?.clickAction?.let { clickAction -> resolveActionItem(it, clickAction) }
                }
            }

            8 -> {
                (first as ZFEOnboardingFragment).showMealPlanInfo(second as MealPlanInfoBottomViewData)
            }

            // Uses the same attached-and-alive guard as type 7; the click is tracked only after
            // the action has been handed to CrystalActionHandler, and neither happens without a
            // click action.
            9 -> {
                val fragment = first as ZomatoMoneyLandingPageFragment
                val buttonData = second as ZomatoMoneyLandingPageData.RightButtonData
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    buttonData.clickAction?.let { clickAction ->
                        CrystalActionHandler.instance.performAction(clickAction, it, null, null, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        OrderingUikitTracker.trackClick(buttonData, "tap", null, null, null)
                    }
                }
            }

            // The icon is tracked only when io.perfmark.AppHolder has an atomic provider; the view
            // model receives the icon's click action either way.
            10 -> {
                val item = first as IconData
                val fragment = second as ZomatoPayV3CartFragment
                io.perfmark.AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackIcon(it.provider, item, null)
                }
                fragment.viewModel.onActionItemClick(item.clickAction)
            }

            11 -> {
                val holder = first as CancelOrderTimerHolder
                holder.listener?.onCancelOrderTimerButtonClicked(second as CancelOrderTimerData)
            }

            // With a button click action the strip click is reported; when the promo header,
            // button or action is missing, the elvis branch reports a remove click instead, so one
            // tap produces exactly one of the two callbacks when a listener is set.
            12 -> {
                val data = first as CartPromoStripData
                val holder = second as CartPromoStripHolder
                data.promoHeaderData?.button?.clickAction?.let {
                    holder.listener?.onCartPromoStripClicked(data)
                } ?: holder.listener?.onPromoRemoveClicked(data)
            }

            // A null choice object passes a null choice type to the listener.
            13 -> {
                val holder = first as PrintSettingsHolder
                holder.listener?.onSideSettingClicked((second as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType)
            }

            // The whole branch, tracking included, is skipped when the holder has no listener.
            14 -> {
                (first as UploadFileHolder).listener?.let { listener ->
                    val map = hashMapOf<String, Any>("event_name" to AnalyticsEvent.PrintFileUpload)
                    // Any failure while sending the upload event, including the cast of the event
                    // name to String, is logged and swallowed so that onSelectFileClicked below
                    // still runs.
                    try {
                        map["event_name"]?.let {
                            AnalyticsManager.trackEvent(AnalyticsEvent2(it as String, map))
                        }
                    } catch (e: Exception) {
                        AnalyticsErrorHandlerHolder.errorHandler?.logException(e)
                    }
                    listener.onSelectFileClicked(Unit, second as UploadFileData)
                }
            }

            15 -> {
                (second as SuggestedKeywordsHolder).let {
                    (first as SuggestedKeywordsHolder.SuggestedKeywordsListener?)?.onTypeSuggestedKeywordsItemClicked(it.listener)
                }
            }

            // Collects the instructions whose text is non-null and non-empty, in the map's
            // iteration order; an entry with empty text is dropped rather than sent as blank.
            16 -> {
                val bottomSheet = first as InstructionsBottomSheet
                val instructionsDataList = ArrayList<InstructionData>()
                for ((_, instructionData) in bottomSheet.instructions) {
                    if (instructionData?.instruction != null && instructionData.instruction!!.isNotEmpty()) {
                        instructionsDataList.add(instructionData)
                    }
                }
                // The callback is optional, but the sheet is dismissed whether or not anyone
                // received the selection.
                val callback = bottomSheet.callback
                if (callback != null) {
                    // A null init model passes a null bottom sheet type to
                    // CommonsHelper.toSheetType.
                    val sheetType = CommonsHelper.toSheetType((second as InstructionsBottomSheet.InitModel?)?.bottomSheetType)
                    callback.onInstructionsSelected(sheetType, instructionsDataList)
                }
                bottomSheet.dismiss()
            }

            // The payment-change lambda runs first, then the failure banner is hidden; a null
            // failure data object still hides the banner.
            17 -> {
                (second as DineCheckoutCartFragment).let {
                    val failureData = first as DineCartPaymentFailureUIData?
                    failureData?.changePaymentMethodLambda?.invoke()
                    it.paymentFailureView?.visibility = View.GONE
                }
            }

            // Same order as type 17, using this fragment's pgFailure view, which is accessed
            // without a null check.
            18 -> {
                (second as DineSuborderCartFragment).let {
                    val failureData = first as DineCartPaymentFailureUIData?
                    failureData?.changePaymentMethodLambda?.invoke()
                    it.pgFailure.visibility = View.GONE
                }
            }

            // The welcome action is forwarded even with null button data, and the navigation event
            // is posted to EventBus on every tap, independent of the actions callback.
            19 -> {
                (first as DineWelcomeFragment).let {
                    it.actions?.onWelcomeAction((second as ButtonData?)?.clickAction)
                    EventBus.post(BusEvent(DineEventKeys.eventType, "dine_event_welcome_screen_navigation"))
                }
            }

            20 -> {
                val container = first as MenuFab.MenuFabContainer
                container.showToolTip(second as ToolTipConfigData)
            }

            // The fragment resolves the image's click action, which may be null.
            21 -> {
                val fragment = first as GoldFullPageFragment
                val imageData = second as ImageData
                fragment.handleClickAction(imageData.clickAction)
            }

            // Only the right icon of the delight flow header carries the action; nothing happens
            // when the fragment has no view model.
            22 -> {
                val fragment = first as DelightFlowFragment
                val openDelightFlowActionData = second as OpenDelightFlowActionData
                fragment.viewModel?.let {
                    it.handleSearchAction(openDelightFlowActionData.headerData?.rightIcon?.clickAction)
                }
            }

            // Hides the keyboard using the button's context and the fragment's root view, and
            // skips this when the fragment has no view.
            23 -> {
                val f = first as InstructionsFragment
                val button = second as ZUKButton
                f.view?.let {
                    KeyboardHelper.hideKeyboard(button.context, it)
                }
            }

            // Tracks and performs only when the header's right button has a click action;
            // requireActivity throws if the fragment is not attached at that moment.
            24 -> {
                val leaderBoardFragment = second as LeaderBoardFragment
                val header = first as LeaderBoardHeaderData?
                val actionItemData = header?.rightButton?.clickAction
                if (actionItemData != null) {
                    OrderingUikitTracker.trackClick(header?.rightButton, "tap", null, null, null)
                    CrystalActionHandler.instance.performAction(actionItemData, leaderBoardFragment.requireActivity(), null, null, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }

            25 -> {
                val data = first as ItemsCardRVData
                val holder = second as PreviousOrderViewHolder
                // The flag is flipped before rebinding so bindItems sees the new state; for
                // example, with a collapse count of 3, a tap on a collapsed card passes 0, and the
                // next tap passes 3 again.
                data.expanded = !data.expanded
                // A collapsed card shows only the configured number of items; 0 when expanded or unset.
                holder.bindItems(data, if (data.expanded) 0 else data.cardCollapseConfig?.collapseCount ?: 0)
            }

            // The header's first subtitle is replaced with the new data before the click is
            // reported for the holder's adapter position.
            26 -> {
                (first as CustomisationHeaderViewHolder).apply {
                    subtitle1.text = (second as MenuCustomisationHeaderData).subtitle1
                    interaction.onItemClicked(adapterPosition)
                }
            }

            // Attaching the layout is left to the action handler; this branch only casts and
            // forwards.
            27 -> {
                (first as MenuCartActionHandler).attachLayout(second as LinearLayout)
            }

            // Nothing happens when the holder has no communicator.
            28 -> {
                (first as PaymentErrorViewHolder).communicator?.onChange(second as ButtonData)
            }

            else -> {
                (first as PromoHeaderViewHolder).apply {
                    // Any type number outside 0 to 28 reaches this branch, so the objects must
                    // then be a PromoHeaderViewHolder and a PromoHeaderDataWrapper.
                    val data = second as PromoHeaderDataWrapper
                    communicator?.onActionClick(data.promoHeaderData?.button?.clickAction)
                    // The button is tracked even when the communicator is null, after the action
                    // has been offered to it.
                    OrderingUikitTracker.trackClick(data.promoHeaderData?.button, "tap", null, null, null)
                }
            }
        }
    }
}
