package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.HeaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardSnippet
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelCallback
import com.google.android.exoplayer2.source.dash.DelegatingRunnable
import com.google.android.exoplayer2.ui.h_2
import com.google.common.collect.ImmutableSet
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent2
import com.daldelia.quickdelivery.databinding.CancelBottomSheetBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalPageView
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.library.zomato.ordering.crystal.data.CrystalRefundData
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.viewholder.CrystalRefundViewHolder
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.PayOptHeaderSnippet
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishSnippet
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCheckboxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemWithImageLeftViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV6ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ToolTipAlertViewHolder
import com.library.zomato.ordering.utils.StringCallback
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    constructor(holder: CrystalRefundViewHolder, data: CrystalRefundData) : this(holder, 13)

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                (target as ImageTextToggle).apply {
                    toggle()
                    if (checked) {
                        applyTheme(
                            fillColorAttr = R.attr.themeColor100,
                            strokeColorAttr = R.attr.themeColor400,
                        )
                    } else {
                        applyTheme(
                            fillColor = R.color.sushi_white,
                            strokeColor = R.color.sushi_grey_300,
                        )
                    }
                }
            }
            1 -> {
                (target as HeaderSnippet).run {
                    clickListener?.onRightButtonClicked(data)
                }
            }
            2 -> {
                (target as ProductCardSnippet).run {
                    interaction?.onTypeBaseProductCardVariantClicked(variant)
                }
            }
            3 -> {
                (target as ImageTextSnippetTypePromiseTime).run {
                    interaction?.onTypePromiseTimeClicked(promiseTime)
                }
            }
            4 -> {
                (target as PageLevelCallback).onBackClicked()
            }
            5 -> {
                val controlView = (target as h_2.i_2).`this$0$`
                val player = controlView.L
                if (player != null) {
                    // Rebuilds the selection parameters with track type 3 added to their type set
                    val parameters = player.trackSelectionParameters
                    val trackTypes = ImmutableSet.Builder<Int>()
                    trackTypes.addAll(parameters.disabledTrackTypes)
                    trackTypes.add(3)
                    controlView.L.trackSelectionParameters = parameters.buildUpon().setDisabledTrackTypes(trackTypes.build()).build()
                    controlView.a1.dismiss()
                }
            }
            6 -> {
                (target as GenericBottomSheet).apply {
                    if (!ActivityUtils.isActivityFinishingOrDestroyed(activity)) {
                        dismiss()
                    }
                }
            }
            7 -> {
                (target as CrystalPageView).listener?.onCloseClicked()
            }
            8 -> {
                (target as OrderCancelBottomSheetFragment).apply {
                    cancelRequested = true
                    (binding as CancelBottomSheetBinding).progressView.clearAnimation()
                    (binding as CancelBottomSheetBinding).progressView.progress = 0
                    listener?.onCancelClicked()
                    val eventMap = hashMapOf<String, Any>("event_name" to "Cancel Before Checkout Clicked")
                    try {
                        val eventName = eventMap["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.instance.trackEvent(AnalyticsEvent2(eventName as String, eventMap))
                        }
                    } catch (e: Exception) {
                        AnalyticsErrorHandlerHolder.errorHandler?.logException(e)
                    }
                    dismiss()
                }
            }
            9 -> {
                (target as FeedActivity).onBackPressed()
            }
            10 -> {
                (target as GiftingActivity).finish()
            }
            11 -> {
                (target as PDPBottomSheetFragment).dismiss()
            }
            12 -> {
                (target as TipsCartBottomSheet).apply {
                    val itemPosition = rvAdapter.items.indexOfFirst { it is TipsSnippetDataType3 }
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        val tipsType3PayloadDecider = TipsSnippetViewRendererType3.UpdatePayload(isUserEditingTip = true)
                        rvAdapter.updateItem(itemPosition, tipsType3PayloadDecider)
                    }
                    footerContainer.visibility = View.GONE
                    KeyboardHelper.hideSoftKeyboard(context, footerContainer)
                }
            }
            13 -> {
                // Only reads the callback; no action is taken.
                (target as CrystalRefundViewHolder).callback
            }
            14 -> {
                (target as PostOrderPaymentBottomSheet).apply {
                    listener?.retryPayment()
                    isRetry = true
                    dismiss()
                }
            }
            15 -> {
                (target as DineBottomSheet).apply {
                    listener?.onResult(selected)
                    dismiss()
                }
            }
            16 -> {
                (target as PayOptHeaderSnippet).run {
                    listener?.onClicked(data?.checkBoxData?.clickActionData, data)
                }
            }
            17 -> {
                (target as SuborderDishSnippet).apply {
                    if (listener != null) {
                        data?.button?.clickAction
                    }
                }
            }
            18 -> {
                (target as DineTimelineActivity).onBackPressed()
            }
            19 -> {
                (target as DinePaymentStatusFragment).get(StringCallback::class.java)?.onStringReceived("Cross button is tapped")
            }
            20 -> {
                (target as GiftingFragment).activity?.onBackPressed()
            }
            21 -> {
                val cardView = target as GoldCardView
                view?.postDelayed(DelegatingRunnable(cardView, 11), 200)
            }
            22 -> {
                val holder = (target as MenuCheckboxViewHolder)
                holder.checkBox.apply {
                    isChecked = !isChecked
                }
            }
            23 -> {
                (target as ToolTipAlertViewHolder).run {
                    listener?.onAlertDataClicked(alertData)
                }
            }
            24 -> {
                ItemCookingInstructionVH.handleTap(target as ItemCookingInstructionVH)
            }
            25 -> {
                (target as ItemImageInstructionVH).run {
                    val isRetryAction = currentItem?.isEnabled == false
                    when(isRetryAction) {
                        true -> {
                            listener?.onRetryClicked()
                        }
                        false -> {
                            listener?.onActionClicked(currentUiState?.clickActionData, currentItem)
                        }
                    }
                }
            }
            26 -> {
                (target as MenuSearchExploreViewHolder).run {
                    listener?.onMenuSearchExploreItemClicked(searchItem)
                }
            }
            27 -> {
                (target as MenuItemWithImageLeftViewHolder).run {
                    itemData.menuItem?.let { item ->
                        actionListener?.onMenuItemImageClicked(
                            item,
                            adapterPosition,
                            isExpanded = itemData.menuItem?.imageExpanded == true
                        )
                        refreshImage()
                    }
                }
            }
            28 -> {
                (target as MenuPromoV2ViewHolder).run {
                    promoData?.let { promo ->
                        listener?.onPromoClicked(promo)
                    }
                }
            }
            else -> {
                (target as MenuPromoV6ViewHolder).run {
                    promoData?.let { promo ->
                        promoListener?.onPromoClicked(promo)
                        actionListener?.onClick()
                    }
                }
            }
        }
    }
}
