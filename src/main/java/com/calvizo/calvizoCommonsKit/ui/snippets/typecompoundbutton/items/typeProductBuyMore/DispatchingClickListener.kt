/*
 * Routes many click behaviours through one View.OnClickListener, picking the behaviour by an
 * integer code passed at construction together with the object it acts on. On each click, onClick
 * switches on clickType, casts target to the type that code expects and calls into it. Most codes
 * forward to a listener or callback held by the target, dismiss or close a screen, or trigger back
 * navigation. A few build data first, such as a cart product or an Intent. No state is kept
 * between clicks beyond the two constructor values and whatever the targets themselves hold.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.HeaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelCallback
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.h_2
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.InvoiceDetailsSnippet
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.fab.FabViewHolder
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferStripViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryBillSection
import com.library.zomato.ordering.order.ordersummary.OrderSummaryPresenter
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.reflect.ContextUtils

class DispatchingClickListener(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 through 28 each name one target type. Every other value, negatives included,
        // falls through to the CartOfferStripViewHolder branch at the end.
        when (clickType) {
            0 -> { // BuyMoreToggleView
                // A locked toggle ignores the click entirely. After this cast target is
                // smart-cast, so toggle() needs no second cast.
                if (!(target as BuyMoreToggleView).isLocked) {
                    target.toggle()
                }
            }
            // The header data and clickListener are read at click time, so the current values are
            // used; with no clickListener the click does nothing.
            1 -> { // HeaderSnippet
                (target as HeaderSnippet).clickListener?.onHeaderClicked((target as HeaderSnippet).headerData)
            }
            // Same pattern: the current productItem goes to interaction, and a null interaction
            // makes the click a no-op.
            2 -> { // ProductCardSnippet
                (target as ProductCardSnippet).interaction?.onTypeBaseProductCardItemClicked((target as ProductCardSnippet).productItem)
            }
            3 -> { // ImageTextSnippetTypePromiseTime
                (target as ImageTextSnippetTypePromiseTime).interaction?.onTypePromiseTimeClicked((target as ImageTextSnippetTypePromiseTime).timeData)
            }
            4 -> { // PageLevelCallback
                (target as PageLevelCallback).onNavigationClicked()
            }
            5 -> { // CTInAppNativeInterstitialFragment
                val fragment = (target as CTInAppNativeInterstitialFragment)
                // The first branch runs only while j is false and ends by setting it to true, so
                // every later click takes the else branch and calls ik() instead.
                if (!fragment.j) {
                    // Detach the views, keeping their layout params, and show the content view in the dialog
                    fragment.t = fragment.l.getLayoutParams()
                    fragment.s = fragment.o.getLayoutParams()
                    fragment.r = fragment.q.getLayoutParams()
                    (fragment.o.parent as ViewGroup).removeView(fragment.o)
                    (fragment.l.parent as ViewGroup).removeView(fragment.l)
                    (fragment.q.parent as ViewGroup).removeView(fragment.q)
                    // LayoutParams(-1, -1) is MATCH_PARENT in both directions.
                    fragment.k.addContentView(fragment.o, ViewGroup.LayoutParams(-1, -1))
                    fragment.j = true
                    fragment.k.show()
                } else {
                    fragment.ik()
                }
            }
            6 -> { // h_2: nothing to do beyond the cast
                target as h_2
            }
            7 -> { // h_2.f_2
                val holder = target as h_2.f_2
                // adapterPosition is read at click time. Positions 0 and 1 each pass a different
                // field of this$0 to d, and any other value dismisses a1.
                val position = holder.adapterPosition
                val pcv = holder.`this$0`
                if (position == 0) {
                    pcv.d(pcv.Z0)
                } else if (position == 1) {
                    pcv.d(pcv.e1)
                } else {
                    pcv.a1.dismiss()
                }
            }
            8 -> { // EventListAdapter.EventViewHolder
                val holder = target as EventListAdapter.EventViewHolder
                // The position is taken when clicked and used to index adapter.events. The detail
                // screen therefore receives the event at that row, under the extra key event_key.
                val position = holder.getAdapterPosition()
                val context = holder.itemView.getContext()
                val intent = Intent(context, ActivityEventDetail::class.java)
                intent.putExtra("event_key", holder.adapter.events.get(position))
                holder.itemView.context.startActivity(intent)
            }
            9 -> { // ToolbarCallback
                (target as ToolbarCallback).onNavigationClicked()
            }
            10 -> { // AlternativesBottomSheet
                (target as AlternativesBottomSheet).dismiss()
            }
            11 -> { // FeedActivity
                // The activity itself is passed as the caller, tagged with the SOURCE_FEED
                // selection type.
                QuickDeliveryLib.sdkCallback.openAddressSelection(target as FeedActivity, AddressSelectionType.SOURCE_FEED)
            }
            12 -> { // GiftingMessageBottomSheet
                (target as GiftingMessageBottomSheet).dismiss()
            }
            // Back navigation is delegated to the hosting activity; when getActivity() returns
            // null nothing happens.
            13 -> { // PdpGalleryFragment
                (target as PdpGalleryFragment).getActivity()?.onBackPressed()
            }
            14 -> { // CalvizoPrintPreviewFragment
                val fragment = target as CalvizoPrintPreviewFragment
                val printId = fragment.viewModel.printId
                val emptyList = emptyList<Nothing>()
                val imageUrl = fragment.viewModel.previewImageUrl.value
                // mrp is the price per copy, and sp is the price per page per copy. With
                // currentPrice 120, copies 2 and pages 3, mrp is 60 and sp is 120.0 / 6 = 20.0. A
                // null currentPrice makes both zero.
                val mrp = (fragment.viewModel.currentPrice ?: 0) / fragment.viewModel.copies
                val price = fragment.viewModel.currentPrice ?: 0
                val pages = fragment.viewModel.pages
                val sp = price.toDouble() / (pages * fragment.viewModel.copies)
                val productId = fragment.viewModel.productId
                // maxAllowed carries the copy count as a string. quantity is copies times pages, 6
                // in the example above.
                val maxAllowed = fragment.viewModel.copies.toString()
                val quantity = fragment.viewModel.copies * fragment.viewModel.pages
                // Only emptyList, imageUrl, mrp, sp, productId, maxAllowed and quantity are filled
                // by position; every other constructor argument is null.
                val product = Product(null, emptyList, null, null, null, null, null, null, null, null, null, imageUrl, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, mrp, null, null, null, null, sp,
                    null, null, productId, null, null, null, null, null, null, null, null, null, null, maxAllowed, null, null,
                    null, null, null, quantity, null, null, null)
                // The orientation, colour and side selections from the view model travel with the
                // product. addedToCart is set only after addToCart returns, so an exception there
                // leaves it unchanged.
                PrintCartManager.addToCart(CartActionItem(product), printId, fragment.viewModel.copies,
                    fragment.viewModel.orientationSelection, fragment.viewModel.colorSelection, fragment.viewModel.sideSelection)
                fragment.viewModel.addedToCart = true

                // The event name is passed to ContextUtils.m in a single-entry map under the key
                // event_name.
                val event = AnalyticsEvent.CartFooterStripClicked.event
                ContextUtils.m(mapOf("event_name" to event), null)
            }
            15 -> { // AgeConsentBottomSheet
                val bottomSheet = target as AgeConsentBottomSheet
                // The action runs only while the sheet has a context; without one the click is
                // ignored. It hands a fixed deeplink to ActionManager, with null as the first
                // ActionItemData argument.
                bottomSheet.context?.let { ctx ->
                    ActionManager.performAction(ctx, ActionItemData(
                        null,
                        CalvizoDeeplinkActionData("shopapp://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1")))
                }
            }
            // The payment change callback fires first. The failure view is then hidden whether or
            // not a paymentListener exists.
            16 -> { // TipsCartBottomSheet
                (target as TipsCartBottomSheet).paymentListener?.onChangePaymentClicked()
                (target as TipsCartBottomSheet).pgFailure.setVisibility(View.GONE)
            }
            17 -> { // BillInfoSnippet
                val billItemListener = (target as BillInfoSnippet).listener
                if (billItemListener != null) {
                    // Reaching the presenter requires the listener to be a BillItemListener whose
                    // section callback is an OrderSummaryActivity.BillCallback. Any other
                    // implementation throws ClassCastException here.
                    val orderSummaryPresenter: OrderSummaryPresenter =
                        ((billItemListener as OrderSummaryBillSection.BillItemListener).section.callback
                            as OrderSummaryActivity.BillCallback).activity.presenter
                    // If viewRef yields no view, the click is dropped.
                    val view = orderSummaryPresenter.viewRef.get()
                    if (view != null) {
                        val tab: ZTab? = orderSummaryPresenter.tab
                        // Options appear only when the tab, its order and a non-empty cancellation
                        // pop-up list all exist; otherwise the click has no visible effect.
                        if (tab != null && tab.getOrder() != null && !ListUtils.isCollectionEmpty(tab.getOrder().getCancellationPopUpItems())) {
                            val cancellationPopUpItems: ArrayList<OrderItem> = tab.getOrder().getCancellationPopUpItems()
                            val title: String = ResourceUtils.getString(R.string.cancellation_charges)
                            view.showOptions(title, cancellationPopUpItems)
                        }
                    }
                }
            }
            18 -> { // InvoiceDetailsSnippet
                val snippet = target as InvoiceDetailsSnippet
                // Any null along invoiceData, rightButton or clickAction forwards null as the
                // action. Only a null listener skips the call.
                snippet.listener?.onRightButtonClicked(snippet.invoiceData?.rightButton?.clickAction)
            }
            19 -> { // ZDinePopupView
                (target as ZDinePopupView).dismissAction.invoke()
            }
            20 -> { // DineHistoryOrderActivity
                (target as DineHistoryOrderActivity).onBackPressed()
            }
            21 -> { // DinePaymentStatusFragment
                (target as DinePaymentStatusFragment).interactor?.onRetryClicked()
            }
            22 -> { // DineTableSanitizationBottomSheet
                (target as DineTableSanitizationBottomSheet).listener?.onSanitizationConfirmed()
            }
            23 -> { // FabViewHolder
                val holder = target as FabViewHolder
                // Nothing is reported when fabListData is null. Otherwise the data and the
                // holder's fabPosition go to the listener, which may itself be null.
                holder.fabListData?.let { data ->
                    holder.listener?.onFabClicked(data, holder.fabPosition)
                }
            }
            24 -> { // FullScreenVideoPlayer0Fragment
                val fragment = target as FullScreenVideoPlayer0Fragment
                // A null viewModel, videoControls or backPressListener makes the click a no-op.
                fragment.viewModel?.videoControls?.backPressListener?.invoke()
            }
            25 -> { // InstructionsFragment
                (target as InstructionsFragment).getActivity()?.onBackPressed()
            }
            26 -> { // LeaderBoardActivity
                (target as LeaderBoardActivity).finish()
            }
            // The click action is read from goldStateData down to the card's button. A null at any
            // step passes null to handleClickAction rather than skipping the call.
            27 -> { // GoldCardView
                (target as GoldCardView).handleClickAction(target.goldStateData
                    ?.stateData?.cardData?.buttonData?.clickAction)
            }
            28 -> { // GoldUnlockPopupViewHolder
                (target as GoldUnlockPopupViewHolder).cancel()
            }
            else -> { // CartOfferStripViewHolder
                // The resId is forwarded even when stripData is null, in which case it is passed
                // as null.
                val holder = target as CartOfferStripViewHolder
                holder.listener?.onResIdClick(holder.stripData?.resId)
            }
        }
    }
}
