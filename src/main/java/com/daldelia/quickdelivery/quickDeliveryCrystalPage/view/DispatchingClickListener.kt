/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: each instance holds
 * a target object and an integer clickType, and onClick casts the target to the type that
 * clickType implies and runs that screen's handling. The pairing of clickType with target type is
 * the rule everything depends on: a mismatch throws ClassCastException at click time, and any
 * value outside 0 to 28 falls to the else branch, which expects a GenericPreviewDialogFragment.
 * Most branches read the target's currently bound data and forward its click action to an
 * interaction, listener or communicator. A few dismiss a fragment, toggle expansion state or log
 * analytics first. No state is kept between clicks beyond the two constructor values.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetMetaTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent2
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.TrackingParams
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.PaymentPendingSnippet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsSnippet
import com.library.zomato.ordering.dine.commons.snippets.userItemView.UserItemView
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.fab.CartFabView
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.AddressSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CalorieItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.GroupTemplateWithImageViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemTemplateViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedListVH
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionalInfoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoVH
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavOrderItemView
import com.library.zomato.ordering.menucart.rv.viewholders.AccordianViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavStripVH
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartWindowAwareViewHolder
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.order.ordersummary.BillItemsHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.commons.helpers.ListUtils

// Routes a click to the handling of the target this listener was created for, chosen by clickType.
class DispatchingClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the behaviour depends only on target and clickType
     * fixed at construction.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val fragment = target as CrystalFragmentV2
                // The back press is skipped when the fragment is detached (activity is null) or
                // its activity is already finishing, so a late click during teardown does nothing.
                fragment.activity?.takeIf { !it.isFinishing }?.onBackPressed()
            }
            1 -> { (target as UploadFileBottomSheetFragment).dismiss() }
            2 -> {
                val sheet = target as AgeConsentBottomSheet
                val context = sheet.context
                // With no context neither the tracking call nor the actions run. The "negative"
                // key selects the decline actions from triggerActions; when actionData, its map or
                // that key is missing, null is passed to handleActions.
                if (context != null) {
                    AgeConsentBottomSheet.trackAgeConsentClick("negative")
                    ActionManager.handleActions(context, sheet.actionData?.triggerActions?.get("negative"))
                }
            }
            3 -> {
                val sheet = target as ProductBuyMoreBottomSheet
                val buttonData = sheet.buttonData
                // Nothing happens, not even dismissal, when the sheet has no button data; when
                // only the context is missing, the sheet is still dismissed without running the
                // action or tracking.
                if (buttonData != null) {
                    val context = sheet.context
                    if (context != null) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            // The button's click action runs before the tracking map is built.
                            ActionManager.handleAction(context, clickAction)
                        }
                        // Tracking data is read through a safe cast; when the button is not the
                        // buy-more type, buyMoreData is null and the map gets only the event name
                        // and a null final_quantity.
                        val buyMoreData = sheet.buttonData as? CompoundButtonDataTypeProductBuyMore
                        val trackingMap = HashMap<String, Any?>()
                        // Product parameters are added only when the click action is a modify-cart
                        // action whose payload carries an add_item.
                        val modifyCartData = buyMoreData?.clickAction?.actionData as? CalvizoModifyCartActionData
                        val addItem = modifyCartData?.payload?.add_item
                        if (addItem != null) {
                            val cartItems = QuickDeliveryLib.cartDBManager.cartItems.value
                            // A null cart list is treated as empty, and an add_item without a
                            // productId matches no cart row, so cartQuantity falls back to 0.
                            val cartItem = (cartItems ?: emptyList()).firstOrNull { item ->
                                val productId = addItem.productId
                                productId != null && item.productId == productId
                            }
                            // For example, add_item quantity 5 with 3 already in the cart tracks
                            // 2; a product not in the cart tracks 5; a null add_item quantity
                            // tracks 1 whatever the cart holds.
                            val cartQuantity = cartItem?.quantity ?: 0
                            val quantity = addItem.quantity
                            // Tracks only the quantity added on top of what is already in the cart
                            trackingMap.putAll(
                                TrackingParams.getProductParams(addItem, if (quantity != null) quantity - cartQuantity else 1)
                            )
                        }
                        // Widget meta params are merged next and its customData after them, so on
                        // a key clash customData overrides the meta params, and both override the
                        // product params.
                        buyMoreData?.widgetMeta?.let { trackingMap.putAll(WidgetMetaTrackingHelper.getWidgetMetaParams(it, false)) }
                        buyMoreData?.widgetMeta?.customData?.let { trackingMap.putAll(it) }
                        // Merged last, so event_name and final_quantity replace any same-named
                        // keys from earlier maps; final_quantity is the button's title text, not a
                        // number computed here.
                        trackingMap.putAll(
                            mapOf(
                                "event_name" to AnalyticsEvent.BuyMoreProductAdded.event,
                                "final_quantity" to buyMoreData?.titleData?.text
                            )
                        )
                        // Only the event cast and trackEvent are guarded; an exception there is
                        // logged through the shared analytics error handler when one is set, and
                        // the sheet is still dismissed afterwards.
                        try {
                            // The event is sent only when the event_name value is non-null, and
                            // that value is cast to String.
                            val eventName = trackingMap["event_name"]
                            if (eventName != null) {
                                AnalyticsManager.trackEvent(AnalyticsEvent2(eventName as String, trackingMap))
                            }
                        } catch (e: Exception) {
                            AnalyticsErrorHandlerHolder.errorHandler?.logException(e)
                        }
                    }
                    sheet.dismiss()
                }
            }
            4 -> {
                // The click is ignored when the snippet has no listener. The chain of casts
                // expects the listener to be a BillInfoListenerImpl whose holder's click handler
                // is OrderSummaryActivity's handler; any other listener type throws
                // ClassCastException.
                val listener = (target as BillInfoSnippet).listener
                if (listener != null) {
                    val presenter = ((listener as BillItemsHolder.BillInfoListenerImpl).holder.clickHandler
                            as OrderSummaryActivity.BillInfoClickHandler).activity.presenter
                    // The view is read from the presenter's reference and may be null; the logging
                    // below still runs in that case and only the pop-up is skipped.
                    val view = presenter.viewRef.get()
                    // The event is logged only for a restaurant with a positive id, once per order
                    // item of type grand_total, carrying the restaurant id and that item's display
                    // cost.
                    if (presenter.tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        for (item in presenter.tab.order.allOrderItem) {
                            if (item.type == "grand_total") {
                                val id = presenter.tab.restaurant.id
                                val displayCost = item.display_cost
                                val builder = CustomEventMetrics.Builder()
                                builder.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                builder.firstValue = id.toString()
                                builder.secondValue = displayCost
                                Jumbo.logEvent(builder.build())
                            }
                        }
                    }
                    if (view != null) {
                        val tab = presenter.tab
                        // Pop-up items are shown only when the tab, its order and a non-empty
                        // popUpItems list all exist.
                        if (tab != null && tab.order != null && !ListUtils.isEmpty(presenter.tab.order.popUpItems)) {
                            view.showPopUpItems(presenter.tab.order.popUpItems)
                        }
                    }
                }
            }
            5 -> {
                // Cases 5 to 7 forward the bound data's click action to the target's interaction;
                // with no interaction nothing happens, while missing data sends a null action.
                val bannerView = target as ZDineGradientBannerView
                bannerView.interaction?.onButtonClicked(bannerView.currentData?.buttonData?.clickAction)
            }
            6 -> {
                val snippet = target as PaymentPendingSnippet
                snippet.interaction?.onButtonClicked(snippet.currentData?.buttonData?.clickAction)
            }
            7 -> {
                val snippet = target as SubOrderOptionsSnippet
                // The option's index is passed alongside its action; both are null when no data is
                // bound.
                snippet.interaction?.onOptionClicked(snippet.currentData?.clickAction, snippet.currentData?.index)
            }
            8 -> {
                val userItemView = target as UserItemView
                val item = userItemView.currentData
                // A disabled item is reported to the interaction without changing its selection.
                // An enabled item, or no item at all, toggles selection unless disableClick is
                // set, then updates the indicator and reports the click.
                if (item != null && !item.isEnabled) {
                    userItemView.interaction?.onUserItemClicked(userItemView.currentData?.clickAction, userItemView.currentData)
                } else {
                    val current = userItemView.currentData
                    if (current == null || !current.disableClick) {
                        userItemView.currentData?.let { it.isSelected = !it.isSelected }
                        // The indicator follows the toggled flag: visible when now selected, gone
                        // otherwise, including when no data is bound.
                        userItemView.selectionIndicator.visibility =
                            if (userItemView.currentData?.isSelected == true) View.VISIBLE else View.GONE
                        userItemView.interaction?.onUserItemClicked(userItemView.currentData?.clickAction, userItemView.currentData)
                    }
                }
            }
            9 -> { (target as CartFabView).handleClick() }
            10 -> { (target as GoldPlanBottomSheetFragment).dismiss() }
            11 -> {
                val holder = target as CartOfferStripViewHolder
                val interaction = holder.interaction
                if (interaction != null) {
                    // The bottom button's action takes precedence; the strip's own actionData is
                    // used only when there is no bottom button or it has no action, and null is
                    // passed if neither exists.
                    val action = holder.currentData?.bottomButton?.clickAction ?: holder.currentData?.actionData
                    holder.currentData?.resId
                    interaction.onStripClicked(action)
                }
            }
            12 -> {
                val holder = target as MenuInterstitialVH
                val data = holder.item
                // Clicks on a holder with no item are dropped; a missing listener also means no
                // call.
                if (data != null) {
                    holder.listener?.onItemClicked(data)
                }
            }
            13 -> {
                val holder = target as ItemImageInstructionVH
                // Only an explicit isEnabled of false counts as disabled and triggers a retry;
                // with no current item the click goes to onActionClicked with a null item.
                val isDisabled = holder.currentItem?.isEnabled == false
                val interaction = holder.listener
                if (isDisabled) {
                    interaction?.onRetryClicked()
                } else {
                    interaction?.onActionClicked(null, holder.currentItem)
                }
            }
            14 -> { (target as MenuItemTemplateViewHolder).communicator.onItemClick() }
            15 -> {
                val holder = target as GroupTemplateWithImageViewHolder
                val data = holder.templateData
                if (data != null) {
                    // A disabled template deselects the item; an enabled one selects it only when
                    // its menu item exists and is visible, otherwise the click does nothing.
                    val isDisabled = data.isEnabled == false
                    val interaction = holder.communicator
                    if (isDisabled) {
                        interaction.onItemDeselected(data)
                    } else {
                        val zMenuItem = holder.templateData?.zMenuItem
                        if (zMenuItem != null && zMenuItem.isVisible) {
                            interaction.onItemSelected(data)
                        }
                    }
                }
            }
            16 -> {
                val holder = target as AccordianViewHolder
                // The data flag is flipped first so updateExpandState receives the new state; with
                // no data bound, null is passed as the state.
                holder.currentData?.let { it.currentlyExpanded = !it.currentlyExpanded }
                holder.updateExpandState(holder.currentData?.currentlyExpanded, true)
            }
            17 -> {
                val holder = target as CalorieItemVH
                val menuItemData = holder.itemDataHolder.menuItemData
                // Holders with no menu item data ignore the click. The interaction gets the
                // adapter position and the image-expanded flag as read before onImageClicked runs.
                if (menuItemData != null) {
                    holder.interaction?.onMenuItemImageClicked(
                        menuItemData,
                        holder.adapterPosition,
                        holder.itemDataHolder.menuItemData?.imageExpanded == true
                    )
                    holder.onImageClicked()
                }
            }
            18 -> {
                val holder = target as NutritionalInfoViewHolder
                // Expansion is toggled on the data before the listener and setExpanded read it, so
                // both see the new state. The !! reads require nutritional data to be bound when
                // this branch runs.
                holder.nutritionalData?.let { it.currentlyExpanded = !it.currentlyExpanded }
                val interaction = holder.listener
                if (interaction != null) {
                    val expanded = holder.nutritionalData?.currentlyExpanded!!
                    interaction.onExpansionToggled(holder.nutritionalData!!.nutritionSnippetPosition, expanded)
                }
                holder.setExpanded(holder.nutritionalData?.currentlyExpanded!!, true)
            }
            19 -> {
                val holder = target as OrderPromoVH
                // The tap is tracked with the holder's current data before handleClick runs.
                OrderingUikitTracker.trackEvent(holder.currentData, "tap", null, null, null)
                holder.handleClick()
            }
            20 -> {
                val holder = target as QuickNavStripVH
                // The quick-nav action is forwarded even when no data is bound, as null.
                holder.interaction.onQuickNavSectionClicked(holder.currentData?.actionData)
            }
            21 -> {
                val holder = target as MenuRecommendedItemVH
                val menuItemData = holder.itemDataHolder.menuItemData
                if (menuItemData != null) {
                    val interaction = holder.interaction
                    if (interaction != null) {
                        // Position comes from the recommendation data when it has one, else from
                        // the adapter position. The interaction receives the image-expanded state
                        // before onImageClicked runs, and onImageClicked still runs when there is
                        // no interaction.
                        val position = holder.recommendedItemData?.positionInRecommendationList ?: holder.adapterPosition
                        val imageExpanded = holder.itemDataHolder.menuItemData?.imageExpanded == true
                        val parentId = holder.recommendedItemData?.parentMenuItemData?.id
                        interaction.onMenuItemImageV3Clicked(menuItemData, position, imageExpanded, true, parentId, 1, "IMAGE")
                    }
                    holder.onImageClicked()
                }
            }
            22 -> {
                val holder = target as MenuRecommendedListVH
                val data = holder.currentData
                // The data's own position in the recommendation list is passed, and the expanded
                // flag is always false.
                if (data != null) {
                    holder.interaction.onMenuItemImageClicked(data, data.positionInRecommendationList, false)
                }
            }
            23 -> { (target as AddressSnippetViewHolder).listener.onLocationActionClicked() }
            24 -> {
                val holder = target as SuperHitItemVH
                val data = holder.currentData
                if (data != null) {
                    // These items always report position 0 and an expanded flag of true.
                    holder.interaction.onMenuItemImageClicked(data, 0, true)
                }
            }
            25 -> {
                val view = target as QuickNavOrderItemView
                // The listener is called only when data is bound and the listener exists.
                view.currentData?.let { view.listener?.onItemClick(it) }
            }
            26 -> {
                val holder = target as CartWindowAwareViewHolder
                // The right button tap is tracked even when there is no interaction; the data's
                // loaderSourceId is passed along with the data, both null when nothing is bound.
                OrderingUikitTracker.trackEvent(holder.currentData?.rightButtonData, "tap", null, null, null)
                val interaction = holder.interaction
                if (interaction != null) {
                    val data = holder.currentData
                    interaction.onRightButtonClicked(data, data?.loaderSourceId)
                }
            }
            27 -> {
                val view = target as CartItemBottomSectionView
                // Without data no call is made.
                view.data?.let { view.interaction?.onItemClicked(it) }
            }
            // A null tip listener leaves the click unhandled.
            28 -> { (target as CartTipViewHolder).listener?.onCustomTipClicked() }
            else -> { (target as GenericPreviewDialogFragment).dismiss() }
        }
    }
}
