/*
 * Routes one view click to one of many snippet, fragment or payment handlers, chosen by the
 * integer code given at construction. Each branch casts the two untyped payload values to the
 * types it expects. The code and payload types must therefore agree when the listener is built, or
 * the cast throws at click time. Most branches send the click to the atomic tracking helper only
 * when a provider is available, then pass the relevant data to the target's interaction or
 * listener. The else branch catches every code outside 0 to 24 and treats the payload as a card
 * tokenisation opt-in.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardType2Snippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Listener
import com.zomato.ui.lib.organisms.snippets.ticket.type11.ZTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.TooltipSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.utils.WalletPaymentUtils

import kotlin.jvm.internal.Ref

import okhttp3.FormBody

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationCallback
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared click listener; [clickType] selects the handler and [first] / [second] carry the values it needs.
 */
class ImageTextClickListener(val clickType: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * Keeps no state of its own and reads only first, second and the clicked view. A branch that
     * casts a payload to a non-null type throws if that payload is null, so nullable payloads are
     * used only where the cast carries a question mark.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val headerData = first as V2ImageTextSnippetDataType45.TopContainer
                val v2ImageTextSnippetType45 = second as V2ImageTextSnippetType45
                // When the header opts out through disableClickTracking, only the tracking is
                // skipped; the interaction below is still notified.
                if (!headerData.disableClickTracking()) {
                    val providers = io.perfmark.AppHolder.atomicProvider
                    if (providers != null) {
                        // Tracking runs before the interaction here, and a null provider silently
                        // drops it.
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), headerData, null, 14)
                    }
                }
                // The interaction receives the snippet's whole currentData, not just the header
                // that was tapped.
                v2ImageTextSnippetType45.interaction?.onZV2ImageTextSnippetType45Clicked(v2ImageTextSnippetType45.currentData)
            }
            1 -> {
                val buttonData = first as ButtonData
                val v2ImageTextSnippetType47 = second as V2ImageTextSnippetType47
                val providers = io.perfmark.AppHolder.atomicProvider
                if (providers != null) {
                    // Unlike code 0, the button is tracked with no disableClickTracking check.
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), buttonData, null, 14)
                }
                v2ImageTextSnippetType47.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(v2ImageTextSnippetType47.currentData)
            }
            2 -> {
                val v2ImageTextSnippetType68 = first as V2ImageTextSnippetType68
                val v2ImageTextSnippetType68Data = second as V2ImageTextSnippetType68Data
                // In this branch the interaction runs first and tracking second, and the snippet's
                // own trackingData is tracked rather than the data in second.
                v2ImageTextSnippetType68.interaction?.v2ImageTextSnippetType68Clicked(v2ImageTextSnippetType68Data)
                val providers = io.perfmark.AppHolder.atomicProvider
                if (providers != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), v2ImageTextSnippetType68.trackingData, null, 14)
                }
            }
            3 -> {
                val zV3ImageTextSnippetType41 = first as ZV3ImageTextSnippetType41
                val zV3ImageTextSnippetType41Listener = zV3ImageTextSnippetType41.interaction
                // The tag may be null. In that case the handler gets a null clickAction and
                // tracking receives null.
                val customTagData = second as CustomTagData?
                zV3ImageTextSnippetType41Listener?.handleV341PillsClickAction(customTagData?.clickAction)
                val providers = io.perfmark.AppHolder.atomicProvider
                if (providers != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), customTagData, null, 14)
                }
            }
            4 -> {
                val v3ImageTextSnippetType8 = second as V3ImageTextSnippetType8
                // A null listener makes this branch a no-op, and nothing is tracked.
                val v3ImageTextSnippetType8Listener = first as V3ImageTextSnippetType8.V3ImageTextSnippetType8Listener?
                if (v3ImageTextSnippetType8Listener != null) {
                    // Falls back to the bottom button's action when the snippet has none. If both
                    // are missing, or currentData is null, the listener gets null.
                    val actionItemData = v3ImageTextSnippetType8.currentData?.clickAction
                        ?: v3ImageTextSnippetType8.currentData?.bottomButton?.clickAction
                    v3ImageTextSnippetType8Listener.onV3ImageTextSnippetType8ItemClicked(actionItemData)
                }
            }
            5 -> {
                val instructionsSnippet = first as InstructionsSnippet
                val iconData = second as IconData
                // The snippet's own right-icon handling runs before tracking and before the
                // interaction callback.
                instructionsSnippet.handleRightIconTap()
                if (!iconData.disableClickTracking()) {
                    val providers = io.perfmark.AppHolder.atomicProvider
                    if (providers != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), iconData, null, 14)
                    }
                }
                instructionsSnippet.interaction?.onRightIconClicked(instructionsSnippet.currentData)
            }
            6 -> {
                val multiLineTextSnippetDataType6 = first as MultiLineTextSnippetDataType6
                val multiLineTextSnippetType6 = second as MultiLineTextSnippetType6
                val providers = io.perfmark.AppHolder.atomicProvider
                if (providers != null) {
                    // Tracks the end icon even when midContainer is null, in which case null is
                    // passed to tracking.
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), multiLineTextSnippetDataType6.midContainer?.endIcon, null, 14)
                }
                val midContainer = multiLineTextSnippetDataType6.midContainer
                if (midContainer != null) {
                    // A null isExpanded leaves the state untouched. Any value other than 0 becomes
                    // 0, so 2 turns into 0 and 0 turns into 1.
                    val expanded = midContainer.isExpanded
                    if (expanded != null) {
                        // Toggles between collapsed (0) and expanded (1)
                        midContainer.isExpanded = if (expanded == 0) 1 else 0
                    }
                }
                // Rebinds the same, now mutated, data object so the view redraws with the toggled
                // state.
                multiLineTextSnippetType6.bindData(multiLineTextSnippetDataType6, true)
            }
            7 -> {
                val orderHistoryType2Snippet = first as OrderHistoryType2Snippet
                val imageData = second as ImageData
                // Builds a fresh action of type show_image_floating_view that wraps the tapped
                // image in ImagePreviewActionData. This branch does no click tracking.
                orderHistoryType2Snippet.interaction?.handleClickAction(ActionItemData("show_image_floating_view", ImagePreviewActionData(imageData)))
            }
            8 -> {
                val zV2ResCardType13 = first as ZV2ResCardType13
                val zV2ResCardType13Listener = zV2ResCardType13.interaction
                if (zV2ResCardType13Listener != null) {
                    // The tag data is cast only once a listener exists. A null value passes a null
                    // clickAction on.
                    val imageTitleWithGradientData = second as ImageTitleWithGradientData?
                    zV2ResCardType13Listener.onZV2ResType13RightButtonClicked(imageTitleWithGradientData?.clickAction)
                }
            }
            9 -> {
                // The interaction comes straight from first rather than from the snippet, so it is
                // notified even if the snippet's own interaction differs.
                val parentViewInteraction = first as V2RestaurantCardType2Snippet.V2RestaurantCardType2Interaction
                val v2RestaurantCardType2Snippet = second as V2RestaurantCardType2Snippet
                val v2RestaurantCardDataType2 = v2RestaurantCardType2Snippet.currentData
                parentViewInteraction.onParentViewClicked()
            }
            10 -> {
                val textBoxSnippet = first as TextBoxSnippet
                val clickAction = second as ActionItemData
                // The stored action is forwarded unchanged, and nothing is tracked.
                textBoxSnippet.interaction?.handleClickAction(clickAction)
            }
            11 -> {
                val textButtonSnippetType5 = second as TextButtonSnippetType5
                val providers = io.perfmark.AppHolder.atomicProvider
                val buttonData = first as ButtonData
                if (providers != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), buttonData, null, 14)
                }
                // Only the button's clickAction reaches the interaction, after tracking.
                textButtonSnippetType5.interaction?.onTextButtonSnippetType5Clicked(buttonData.clickAction)
            }
            12 -> {
                val iconData = first as IconData
                val textSnippetType3 = second as TextSnippetType3
                if (!iconData.disableClickTracking()) {
                    val providers = io.perfmark.AppHolder.atomicProvider
                    if (providers != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providers.getProviderHelper(), iconData, null, 14)
                    }
                }
                // The RightIconClickCallback wraps this snippet so the handler can report back to
                // the snippet that was tapped.
                textSnippetType3.interaction?.onTextSnippetType3RightIconClick(iconData.clickAction, TextSnippetType3.RightIconClickCallback(textSnippetType3))
            }
            13 -> {
                val zTicketSnippetType11 = second as ZTicketSnippetType11
                val ticketSnippetType11Listener = first as TicketSnippetType11Listener?
                ticketSnippetType11Listener?.onTicketSnippetType11BottomButtonClicked(zTicketSnippetType11.ticketData)
            }
            14 -> {
                val zTicketSnippetType5 = second as ZTicketSnippetType5
                val ticketSnippetType5Listener = first as ZTicketSnippetType5.TicketSnippetType5Listener?
                if (ticketSnippetType5Listener != null) {
                    val id = zTicketSnippetType5.currentData?.id
                    // Passes the clicked view itself along with the id and icon, both of which are
                    // null when currentData is null.
                    ticketSnippetType5Listener.onTicketSnippetType5RightIconClicked(id, view, zTicketSnippetType5.currentData?.rightContainerData?.iconData)
                }
            }
            15 -> {
                val timelineType3 = first as TimelineType3
                // second may be null, so the interaction can receive a null timeline item next to
                // the snippet's currentData.
                timelineType3.interaction?.onTimelineType3RightIconClicked(second as TimelineData?, timelineType3.currentData)
            }
            16 -> {
                val genericCartButton = first as GenericCartButton
                val stickyFooterItemData = second as CartButtonNetworkData.StickyFooterDataItem
                // Both the network clickAction and the native action data of the tapped footer
                // item are forwarded, and the interaction chooses between them.
                genericCartButton.interaction?.onStickyFooterItemClicked(stickyFooterItemData.clickAction, stickyFooterItemData.nativeActionData)
            }
            17 -> {
                val zCheckBoxType3Snippet = first as ZCheckBoxType3Snippet
                val clickAction = second as ActionItemData
                zCheckBoxType3Snippet.interaction?.onSubtitleIconClicked(clickAction)
            }
            18 -> {
                val tooltipSnippet = first as TooltipSnippet
                // Haptic feedback fires on every tap, even when no callback is set.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.CONTEXT_CLICK)
                val tooltipSnippetCallback = tooltipSnippet.interaction
                if (tooltipSnippetCallback != null) {
                    // The item data is cast only when a callback exists. A null item yields a null
                    // action and a null item argument.
                    val tooltipType1ItemData = second as TooltipType1ItemData?
                    tooltipSnippetCallback.onTooltipItemClicked(tooltipType1ItemData?.actionItemData, tooltipType1ItemData)
                }
            }
            19 -> {
                val singleTagViewHolder = first as SingleTagViewHolder
                val clickAction = second as ActionItemData
                // The action is forwarded as given, with no tracking.
                singleTagViewHolder.interaction?.onSingleTagItemClicked(clickAction)
            }
            20 -> {
                val giftCardCustomisationFragment = first as GiftCardCustomisationFragment
                val buttonData = second as ButtonData
                // A fragment that is no longer added ends the branch with no action and no
                // tracking.
                val fragment: Fragment? = if (giftCardCustomisationFragment.isAdded) giftCardCustomisationFragment else null
                if (fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    // Acts only while the hosting activity is neither finishing nor destroyed.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val clickAction = buttonData.clickAction
                        // A button without a clickAction is neither handled nor tracked.
                        if (clickAction != null) {
                            // The action is handled before tracking. This branch takes its
                            // provider from AtomicInitHolder rather than AppHolder.
                            WalletPaymentUtils.handleClickAction(activity, clickAction, null, 28)
                            val providerHelper = AtomicInitHolder.providers?.getProviderHelper()
                            if (providerHelper != null) {
                                AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(providerHelper, buttonData, null, 14)
                            }
                        }
                    }
                }
            }
            21 -> {
                val cardCVVFragment = first as CardCVVFragment
                // The card id sits in a Ref.ObjectRef, so its element is read at click time and
                // reflects any value assigned after the listener was created.
                val cardId = second as Ref.ObjectRef<*>
                PaymentTracker.trackEvent(
                    "SDKCardConsentTapped",
                    if (cardCVVFragment.binding.consentCheckBox.isChecked) "1" else "0",
                    cardId.element as String?, null, null
                )
            }
            22 -> {
                val expandablePaymentOptionViewHolder = first as ExpandablePaymentOptionViewHolder
                val expandedPaymentOptionItem = second as ExpandablePaymentOption
                // The expanded state is inferred from the icon text: a large down chevron means
                // the option is collapsed and should expand, and any other glyph collapses it.
                if ((expandablePaymentOptionViewHolder.expandIcon.value as ZIconFontTextView).text ==
                    expandablePaymentOptionViewHolder.itemView.context.resources.getString(R.string.icon_font_chevron_down_large)
                ) {
                    // Updates the view before the model. showExpanded must follow so that a later
                    // rebind restores the same state.
                    expandablePaymentOptionViewHolder.updateExpandedState(true, expandedPaymentOptionItem)
                    expandedPaymentOptionItem.showExpanded = true
                } else {
                    expandablePaymentOptionViewHolder.updateExpandedState(false, expandedPaymentOptionItem)
                    expandedPaymentOptionItem.showExpanded = false
                }
            }
            23 -> {
                val paymentOption = second as PaymentOption
                // A null listener makes the tap a no-op.
                val paymentOptionListener = first as PaymentOptionViewHolder.PaymentOptionListener?
                paymentOptionListener?.onPaymentOptionClicked(paymentOption)
            }
            24 -> {
                val retryV2BottomSheetFragment = first as RetryV2BottomSheetFragment
                val retryV2ViewModel = retryV2BottomSheetFragment.viewModel
                if (retryV2ViewModel != null) {
                    // Both the container and its first button may be null, in which case the view
                    // model is asked to handle a null action.
                    val retrySheetBottomContainer = second as RetrySheetBottomContainer?
                    retryV2ViewModel.handleClickAction(retrySheetBottomContainer?.bottomButton1?.clickAction)
                }
            }
            else -> {
                // Reached by any code not matched above, so a wrong code with other payload types
                // fails on these casts.
                val tokenisationOptInBottomSheetFragment = first as TokenisationOptInBottomSheetFragment
                val fullPageOptInData = second as FullPageOptInData
                val orderId = tokenisationOptInBottomSheetFragment.initData?.orderId
                // The tap is tracked before the view model check, so the event is sent even when
                // no view model exists.
                PaymentTracker.trackEvent(
                    12, "SDKSecureMyCardTapped", orderId, null, null,
                    tokenisationOptInBottomSheetFragment.initData?.source
                )
                val tokenisationOptInViewModel = tokenisationOptInBottomSheetFragment.viewModel
                if (tokenisationOptInViewModel != null) {
                    // Track and card ids come from the first bottom button's tokenisation data,
                    // and either may be null.
                    val trackId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.trackId
                    val cardId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.cardId
                    val builder = FormBody.Builder()
                    // Form fields are added only when present. With both ids null, an empty form
                    // is built and sent.
                    if (trackId != null) {
                        builder.add("track_id", trackId)
                    }
                    if (cardId != null) {
                        builder.add("card_id", cardId)
                    }
                    val formBody = builder.build()
                    val cardTokenisationRepository = tokenisationOptInViewModel.repository
                    // The shared LiveData is set to loading before the request is queued, so
                    // observers can show progress while the call runs.
                    cardTokenisationRepository.cardTokenisationLiveData.setValue(Resource.loading(Resource.EMPTY))
                    // The callback receives the same repository whose LiveData was just set to
                    // loading. A null PaymentKitProvider repository skips the request entirely.
                    PaymentKitProvider.repository?.optInCardTokenisation(formBody)?.enqueue(CardTokenisationCallback(cardTokenisationRepository))
                }
            }
        }
    }
}
