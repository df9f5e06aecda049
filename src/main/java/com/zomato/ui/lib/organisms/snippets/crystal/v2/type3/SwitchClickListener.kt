/*
 * Routes one shared click callback to many different snippets, view holders and fragments. An
 * integer branch code picks which snippet's handling runs, and two untyped slots hold the objects
 * that handling works on. Each branch casts those slots to the types it expects, then does one or
 * more of three things: it reports a click to the tracker from the atomic provider, it forwards
 * the click action to the snippet's interaction or listener, or it changes view state directly.
 * The constructor arguments are fixed, so each listener instance always runs the same branch with
 * the same objects.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.animation.AnimatorInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.init.providers.ClickTracker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.genericsheet.GenericSheetHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.Type28Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.Type37Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.Type6Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardType7View
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Holder
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import io.perfmark.AppHolder
import kotlin.text.equals
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several snippets: [branch] selects the click handling to run,
 * [primary] and [secondary] carry the objects that handling works on.
 */
class SwitchClickListener(val branch: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {

    /**
     * Ignores the clicked view in every branch except 25, which passes it on to the payment
     * listener.
     */
    override fun onClick(v: View?) {

        // Both slots are read-only properties, so these locals hold the objects given at
        // construction.
        val first = primary
        val second = secondary

        // Every branch casts primary and secondary with hard casts, so a caller must pair each
        // code with exactly the types its branch expects, or the click raises ClassCastException.
        // Codes 0 to 26 have their own branches, and any other value, including negatives, falls
        // through to the retry-sheet branch at the end.
        when (branch) {
            // The bottom button is tracked first and the holder's interaction is told afterwards.
            // The snippet data itself is passed along with the button's click action.
            0 -> {
                (first as CrystalSnippetDataType3).let { snippetData ->

                    val bottomButtonData = snippetData.bottomButton

                    // Tracking is skipped when the button disables it, or when no atomic provider
                    // is available.
                    if (!bottomButtonData.disableClickTracking()) {
                        AppHolder.atomicProvider?.let { provider ->
                            ClickTracker.Events.trackClick(provider.getClickTracker(), bottomButtonData, null, 14)
                        }
                    }

                    (second as CrystalSnippetViewType3).let { holder ->
                        holder.interaction?.onBottomButtonClicked(bottomButtonData?.clickAction, snippetData)
                    }

                }
            }
            // Nothing is forwarded when the sheet button has no click action.
            1 -> {
                // Here primary is the data and secondary is the holder, the opposite order from
                // branch 2.
                val buttonData = first as ActionSheetButtonData
                (second as GenericSheetHolder).let {
                    buttonData.clickAction?.let { clickAction ->
                        it.interaction?.onButtonClickAction(clickAction)
                    }
                }
            }
            // Only the gallery item is passed on. The holder supplies just the interaction.
            2 -> {
                (first as CarouselGalleryHolder).let { holder ->
                    (second as ZCarouselGalleryRvDataItem).let { carouselGalleryRvDataItem ->
                        holder.interaction?.onCarouselGalleryItemClicked(carouselGalleryRvDataItem)
                    }
                }
            }
            // The listener slot may be null; a null listener makes the click do nothing.
            3 -> {
               (second as Type28Holder).let { holder ->
                (first as Type28Holder.Listener?)?.onType28ItemClicked(holder.itemData)
               }
            }
            // A null data object is still passed to the interaction, because the cast allows null.
            4 -> {
                (first as ZV2ImageTextSnippetType10).let {
                    (second as V2ImageTextSnippetDataType10?).let { data ->
                        it.interaction?.onImageTextType7V10ActionClick(
                            data
                        )
                    }
                }
            }
            // Branch 5 is a deliberate no-op, so a listener built with code 5 consumes clicks
            // without effect.
            5 -> {
                // The type 66 snippet does not react to this click
            }
            // Forwards only the button of the clicked subtitle entry, not the whole list item.
            6 -> {
                (first as ZV3ImageTextSnippetType22).let { impl ->
                    (second as SubtitleList).let { list ->
                        impl.interaction?.onV3ImageTextSnippetType22ButtonClick(
                            list.button
                        )
                    }
                }
            }
            // Nothing happens unless the holder already has snippet data bound and the listener
            // slot is non-null.
            7 -> {
                (first as Type37Holder).let { holder ->
                    holder.snippetData?.let { data ->
                        (second as Type37Holder.Listener?)?.onZV3ImageTextSnippetType37Click(data)
                    }
                }
            }
            // Runs three steps in order. It tracks the snippet's own button data, tells the
            // interaction using the clicked ActionItemData, and then replaces the action button's
            // state list animator.
            8 -> {
                (first as Type6Holder).let { holder ->
                    (second as ActionItemData).let { button ->

                        holder.snippetData?.let { data ->
                            val btnData = data.buttonData
                            // Tracking needs bound snippet data with non-null button data that
                            // does not disable tracking. Otherwise only the callback and the
                            // animator step run.
                            if (btnData != null && !btnData.disableClickTracking()) {
                                AppHolder.atomicProvider?.let { provider ->
                                    ClickTracker.Events.trackClick(provider.getClickTracker(), holder.snippetData?.buttonData, null, 14)
                                }
                            }
                        }

                        // This call runs even when snippetData is null, and passes that null
                        // along.
                        holder.interaction?.onV3ImageTextSnippetType6ButtonClicked(button, holder.snippetData)

                        // The animator is loaded from resources each time the button is clicked.
                        // It is attached after the interaction callback has already run.
                        val animator = AnimatorInflater.loadStateListAnimator(
                            holder.context,
                            R.animator.sushi_text_button_click_animator
                        )
                        holder.actionButton.stateListAnimator = animator
                    }
                }
            }
            // The snippet's own itemData supplies the bottom button; a null itemData passes a null
            // button.
            9 -> {
                (first as V3ImageTextSnippetType8.Listener?)?.let { l ->
                    (second as V3ImageTextSnippetType8).let { rv ->
                        l.onV3ImageTextSnippetType8ItemButtonClicked(rv.itemData?.bottomButton)
                    }
                }
            }
            // The info rail supplies its railData to the listener. A null listener skips the
            // click.
            10 -> {
                (first as ZInfoRailType14.InfoRailType14Listener?)?.let { listener->
                    (second as ZInfoRailType14).let{ rv ->
                        listener.onZInfoRailType14Clicked(rv.railData)
                    }
                }
            }
            // Only the button's click action reaches the interaction, not the ButtonData itself.
            11 -> {
                (first as MultilineTextSnippetType4).let { t ->
                    (second as ButtonData).let { button ->
                        t.interaction?.handleMultilineTextSnippetType4ClickAction(button.clickAction)
                    }
                }
            }
            // Toggles the expanded state of the mid container and re-renders the snippet with the
            // same data object, so the change lives in the shared data.
            12 -> {
                (first as MultiLineTextSnippetDataType6).let { data ->
                    (second as MultiLineTextSnippetType6).let { rv ->
                        if (data.midContainer?.isExpanded != null) {
                            // A value of 0 becomes 1, and any other non-null value becomes 0. For
                            // example, isExpanded 2 becomes 0, then 1 on the next click. A null
                            // value is left untouched by the guard above.
                            val expanded = if (data.midContainer?.isExpanded == 0) 1 else 0
                            data.midContainer?.isExpanded = expanded
                        }
                        // The re-render runs even when the container or its flag is null, so the
                        // view refreshes without a toggle.
                        rv.setData(data, true)
                    }
                }
            }
            // The trailing block data in primary is both the tracked object and the source of the
            // click action.
            13 -> {
                (second as ZV2RestaurantCardType4).let { rv ->
                    AppHolder.atomicProvider?.let { provider ->
                        ClickTracker.Events.trackClick(provider.getClickTracker(), first as ZTrailingBlockData?, null, 14)
                    }
                    rv.interaction?.onTrailingBlockClicked((first as ZTrailingBlockData?)?.clickAction!!)
                }
            }
            // Nothing happens when the card view has no interaction. Otherwise it receives the
            // click action of the first bottom item, or null.
            14 -> {
                (first as V2RestaurantCardType7View).interaction?.let { listener->
                    (second as V2RestaurantCardDataType7).let { data ->
                        listener.onResV2Type7BottomItemClicked(
                            (ListUtils.getItemAtIndex(0, data.bottomItems) as ImageTitleWithGradientData?)?.clickAction
                        )
                    }
                }
            }
            // The click action comes from the bottom container in secondary and is fired with no
            // extra argument.
            15 -> {
                (first as CircularViewSwitcherViewImpl).let { vs ->
                    vs.actionHandler?.fireAction((second as ResBottomContainer).clickAction, null)
                }
            }
            // Passes the whole text snippet data object to the holder's interaction.
            16 -> {
                (first as TextSnippetType6Holder).let { holder ->
                    (second as TextSnippetType10Data).let { data ->
                        holder.interaction?.onTextSnippetType10Clicked(data)
                    }
                }
            }
            // The ticket view supplies its own ticketData, and the listener slot may be null.
            17 -> {
                (second as ZTicketSnippetType6).let { rv ->
                    (first as ZTicketSnippetType6.TicketSnippetType6Listener?)?.onTicketSnippetType6Clicked(
                        rv.ticketData
                    )
                }
            }
            // Unlike the other branches, the footer callback runs before the click is tracked.
            18 -> {
                (first as TimelineType2VH).apply {
                    // Inside apply, this refers to the timeline holder, so interaction below is
                    // the holder's own field.
                    val footerData = second as FooterContainer

                    this.interaction.onTimelineFooterRightIconClicked(footerData.rightIcon?.clickAction)

                    // No tracking happens when the footer has no right icon, yet the callback
                    // above still received a null action.
                    footerData.rightIcon?.let {
                        if (!it.disableClickTracking()) {
                            AppHolder.atomicProvider?.let { provider ->
                                ClickTracker.Events.trackClick(provider.getClickTracker(), it, null, 14)
                            }
                        }
                    }
                }
            }
            // Forwards a click action only when the radio item's action data is a ButtonData. Any
            // other payload sends null.
            19 -> {
                (first as TooltipType4Snippet).let { snippet ->
                    (second as RadioButtonItems).let { item ->
                        snippet.interaction?.handleClickAction(
                            (item.clickAction?.actionData as? ButtonData)
                                ?.clickAction)
                    }
                }
            }
            // The click is tracked from the snippet's tracking data list before the branch decides
            // how to respond.
            20 -> {
                (first as ZCheckBoxType3Snippet).let { snippet ->
                    AppHolder.atomicProvider?.let { provider ->
                        ClickTracker.Events.trackClick(provider.getClickTracker(), BaseTrackingData.fromTrackingDataList(snippet.snippetData?.trackingDataList), null, 14)
                    }
                    // Toggles the checkbox in place only when the snippet has no click action of
                    // its own but the checkbox carries click action data. Every other combination
                    // goes to the interaction.
                    if (snippet.snippetData?.clickAction == null && snippet.snippetData?.checkBoxData?.clickActionData != null) {
                        snippet.checkBox.toggle()
                    } else {
                        // Secondary may be null here, and is passed through unchanged.
                        snippet.interaction?.onZCheckBoxType3SnippetClicked(second as ActionItemData?)
                    }
                }
            }
            // Inside apply, this is the ActionItemData, so actionType and this both refer to it.
            21 -> {
                (first as ActionItemData).apply {
                    val holder = second as TextTagItemViewRenderer.TextTagItemViewHolder
                    // The kotlin.text equals is case-sensitive. A null actionType fails both
                    // checks and reaches the bottom-container callback.
                    if (actionType.equals("tooltip")) {
                        // Both tooltip paths anchor on the holder's tag view and pass the whole
                        // action item.
                        holder.showTooltip(holder.tagView, this)
                    } else if (actionType.equals("show_generic_tooltip")) {
                        holder.showGenericTooltip(holder.tagView, this)
                    } else {
                        holder.interaction?.onBottomContainerClicked(this)
                    }
                }
            }
            // The tapped tag's ActionItemData goes straight to the holder's interaction.
            22 -> {
                (first as SingleTagViewHolder).let {
                    (second as ActionItemData).let { item ->
                        it.interaction?.onSingleTagItemClicked(item)
                    }
                }
            }
            // The inner it shadows the outer one: it is the button's non-null click action, handed
            // to the fragment's view model.
            23 -> {
                (first as ButtonData).let {
                    (second as ZWalletCartFragment).let{ fragment ->
                        it.clickAction?.let {
                            // Nothing happens when the fragment has no view model or the button
                            // has no click action.
                            fragment.viewModel?.handleClickActions(it)
                        }
                    }
                }
            }
            // Primary must be a no-argument function. It runs before the view in secondary is
            // hidden.
            24 -> {
                (first as (()-> Unit)).let { action ->
                    (second as View).let { view ->
                        action()
                        // GONE also frees the view's layout space, so the view disappears after
                        // the first click.
                        view.visibility = View.GONE
                    }
                }
            }
            // This is the only branch that uses the clicked view, passing it to the listener
            // together with the payment option.
            25 -> {
                (second as PaymentOption).let {
                    (first as PaymentOptionViewHolder.PaymentOptionListener?)?.onPaymentOptionClicked(v!!,it)
                }
            }
            // Forwards the header data to an optional listener, and a null listener ignores the
            // click.
            26 -> {
                (second as TextHeaderV2).let {
                    (first as TextHeaderV2ViewHolder.Listener?)?.onTextHeaderClicked(it)
                }
            }
            else -> {
                (first as RetryV2BottomSheetFragment).let { fragment ->
                    (second as RetrySheetBottomContainer?).let { container ->
                        fragment.viewModel?.handleClickAction(
                            (container?.bottomButton2?.clickAction)
                        )
                    }
                }
            }
        }
    }
}
