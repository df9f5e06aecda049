/*
 * Routes one click to one of nineteen numbered handlers, chosen by an integer case id, so a single
 * listener class can serve many unrelated snippets, view holders and fragments. Each constructor
 * stores the case id and three untyped arguments. onClick then casts those arguments to the types
 * its branch expects, so a caller must pass objects that fit that branch or the click throws
 * ClassCastException. Many branches forward the click to an interaction held by the view and then
 * report it through the atomic tracking helper, skipping the report when the button opts out or no
 * provider is present. Any case id outside 0 to 18 falls through to checking a payment input field
 * against a regex.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData as OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldDialogListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.AutoSuggestTracking
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.RecommendedSearchViewRenderer
import com.zomato.android.zcommons.search.viewholders.SearchRecommendationViewHolder
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.gamification.handcricket.gameplay.CenterContainer
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantActionViewHolder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6Container
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionsV1ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import io.perfmark.AppHolder
import java.util.regex.Pattern
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder

/**
 * The meaning of firstArg, secondArg and thirdArg changes with caseId, so read the matching branch
 * in onClick before building an instance.
 */
class MultiActionClickListener : View.OnClickListener {

    /**
     * Fixed at construction and never reassigned, so an instance performs the same branch on every
     * click.
     */
    val caseId: Int
    /**
     * The three argument fields are read only inside onClick and cast per branch: branch 0 expects
     * a ButtonData here, branch 9 a Dialog and branch 10 a String transition name.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(firstArg: ButtonData?, secondArg: ZV2RestaurantCardType4?, thirdArg: ActionItemData?) {
        // This overload always selects branch 18, so firstArg is tracked as the button and
        // thirdArg is handed to the restaurant card as its bottom-button action.
        caseId = 18
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Parameters come in the order secondArg, caseId, thirdArg, firstArg, not the field order; all
     * but caseId are Any?, so swapping two of them still compiles and only fails as a cast error
     * on click.
     */
    constructor(secondArg: Any?, caseId: Int, thirdArg: Any?, firstArg: Any?) {
        this.caseId = caseId
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Differs from the previous overload by putting caseId last and typing thirdArg as
     * ActionItemData?, so the compiler tells the two four-argument overloads apart by where the
     * Int sits.
     */
    constructor(secondArg: Any?, firstArg: Any?, thirdArg: ActionItemData?, caseId: Int) {
        this.caseId = caseId
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * Every branch casts with as, so a wrong type, or a null cast to a non-nullable type, throws
     * at click time, not at construction; the clicked view v is never read.
     */
    override fun onClick(v: View?) {
        when (caseId) {

            0 -> {
                val mapView = secondArg as CrystalMapView
                val item = thirdArg as ActionItemData
                val buttonData = firstArg as ButtonData

                // A null listener skips the action but not the tracking below.
                mapView.listener?.handleClickAction(item)

                // Tracking runs after the action. It runs only when the button does not opt out
                // and AppHolder.atomicProvider is non-null; otherwise it is skipped silently.
                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            1 -> {
                val view = secondArg as CartDeliveryInstructionView
                val buttonData = firstArg as ButtonData

                view.interaction?.let {
                    // thirdArg is cast only inside let, so it is never checked when no interaction
                    // is attached; the action passed is the instruction data's topRightButton
                    // clickAction, not firstArg's.
                    val instructionData = thirdArg as CartDeliveryInstructionData
                    it.onCartDeliveryInstructionButtonClicked(instructionData, instructionData.topRightButton?.clickAction)
                }
                view.binding.container?.childCount

                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            2 -> {
                val view = secondArg as CrystalSnippetType2View
                val buttonData = firstArg as ToggleButtonData

                // With a null interaction the safe call skips evaluating its argument, so thirdArg
                // is not cast in that case.
                view.interaction?.onCrystalSnippetType2MidButtonClicked(thirdArg as CrystalSnippetDataType2)

                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            3 -> {
                val crystalSnippetType6View = secondArg as CrystalSnippetType6View
                val actionItem = thirdArg as ActionItemData
                val data = firstArg as CrystalSnippetDataType6

                crystalSnippetType6View.interaction?.onCrystalSnippetType6RightItemClicked(actionItem, data)

                // Tracking uses the snippet data's topRightButton instead of a separately passed
                // button, which is why firstArg must be the CrystalSnippetDataType6.
                if (!data.topRightButton.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            data.topRightButton,
                        )
                    }
                }
            }

            4 -> {
                val data = secondArg as AlertActionData
                val clickData = firstArg as GoldActionData
                // The gold listener is told only when a negative action item exists and is not the
                // default action; the listener itself may be null.
                data.negativedialogActionItem?.let {
                    if(!it.isDefaultAction()){
                        (thirdArg as GoldDialogListener?)?.onGoldDialogActionClicked(clickData.source, data.negativedialogActionItem?.type)
                    }
                }
            }

            5 -> {
                val view = thirdArg as PreviousOrderViewHolder
                val orderItem = firstArg as OrderItem
                (secondArg as MenuItemData?)?.let {
                    view.listener.onIndividualItemCardTapped(it, orderItem)
                }
            }

            6 -> {
                val container = secondArg as OnTimeOrFree.BottomContainerData
                val cartOnTimeOrFreeViewHolder2 = firstArg as CartOnTimeOrFreeViewHolder2
                val item = thirdArg as ActionItemData

                // Unlike the button branches, this one tracks a "tap" event on the container's
                // right button through the ordering tracker, with no opt-out check, and does so
                // before the holder hears the click.
                AtomicProviderHelper.AtomicLibTrackingHelper.trackEvent(
                    OrderingUikitTracker.trackingHelper,
                    container.rightButton,
                    "tap"
                )

                cartOnTimeOrFreeViewHolder2.clickListener.onBottomRightButtonClicked(item)
            }

            7 -> {
                val recData = thirdArg as AutoSuggestData.RecommendedSearchDataItem
                val queryRenderData = firstArg as RecommendedSearchViewRenderer.Data
                val viewHolder = secondArg as SearchRecommendationViewHolder
                val listener = viewHolder.interaction
                // With no interaction attached nothing happens; otherwise the interaction is
                // assumed to be the AutoSuggestionV14Fragment and is cast to it.
                if (listener != null) {
                    val fragment = listener as AutoSuggestionV14Fragment
                    // The recommended query is carried as the action data of the item
                    val query = recData.clickActionData()?.actionData as? String
                    // The as? cast yields null for non-String action data, so such data, like an
                    // empty query, ends the click without searching or tracking.
                    if (!query.isNullOrEmpty()) {
                        // The keyboard is hidden before the search runs, and tracking then
                        // receives the view model's trigger source with the first tracking entry
                        // of the recent-search data.
                        KeyboardHelper.hideKeyboard(fragment.activity)
                        fragment.performSearch(query, null, null)

                        AutoSuggestTracking.trackSuggestionClick(
                            fragment.viewModel?.triggerSource,
                            recData.recentSearchData()?.trackingDataList()?.get(0)
                        )
                    }
                }
            }

            8 -> {
                val baseLocationFragment = secondArg as BaseLocationFragment
                val btnView = firstArg as IconData
                val item = thirdArg as ActionItemData

                // Tracking comes before the icon action here and ignores any opt-out flag on the
                // icon.
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(it.providerHelper(), btnView)
                }

                baseLocationFragment.handleIconAction(item)
            }

            9 -> {
                val baseBubbleData = secondArg as BaseBubbleData
                val fragment = thirdArg as ChatMainWindowFragment
                val dialog = firstArg as Dialog

                // The failed message is logged before it is deleted, so the event carries the id
                // while the message still exists in the view model.
                ChatTracker.logEvent("CLICKED_DELETE_FAILED_MESSAGES", baseBubbleData.getMessageId())

                val messageId = baseBubbleData.getMessageId()
                fragment.chatViewModel?.deleteFailedMessage(messageId, true)
                // Selection is cleared after the delete request so no bubble stays selected for
                // the removed message.
                fragment.setSelectedBubble(null)

                // The isShowing check keeps dismiss from running on a dialog that is already
                // closed.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            10 -> {
                val snippetView = secondArg as ImageBubbleSnippet
                val data = thirdArg as ImageBubbleDataInterface
                val transitionName = firstArg as String

                // Nothing happens without an interaction; the snippet's own imageView goes along
                // with the data and transition name, so the receiver gets the tapped view itself.
                snippetView.interaction?.onImageClicked(data, snippetView.imageView, transitionName)
            }

            11 -> {
                val mapView = secondArg as com.zomato.crystal.view.CrystalMapView
                val item = thirdArg as ActionItemData
                val buttonData = firstArg as ButtonData

                // Same flow as branch 0, but on the fully qualified map view class and through
                // handleActionItem.
                mapView.listener?.handleActionItem(item)

                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            12 -> {

                val fragment = secondArg as HCGamePlayFragment
                val data = firstArg as CenterContainer
                val clickItem = thirdArg as GameButtonDataType1

                // The click action runs for every button; the container changes only when the
                // tapped button equals the bottom container's enabled button under equals.
                fragment.performClickAction(clickItem.clickAction)
                if (data.bottomButtonContainer != null) {
                    if (clickItem.equals(data.bottomButtonContainer?.enabledButton)) {
                        // The disabled flag is set on the shared CenterContainer before
                        // updateCenterContainer, so the redraw reflects it.
                        data.bottomButtonContainer?.disabled = true
                        fragment.updateCenterContainer(data)
                        val apiData = fragment.viewModel?.gameData?.rematchConfig
                        if (apiData != null && apiData.bottomContainer != null) {
                            // postValue delivers the rematch bottom container to observers later
                            // on the main thread, and only when the game data has a rematch config
                            // with a bottom container.
                            fragment.viewModel?.bottomContainerLiveData?.postValue(apiData.bottomContainer)
                        }
                        if (fragment.buttonOverlay != null) {
                            fragment.buttonOverlay?.visibility = View.GONE
                        }
                    }
                }
            }

            13 -> {
                val holder = secondArg as RestaurantActionViewHolder
                val item = thirdArg as ActionItemData
                val data = firstArg as ButtonData

                // The item goes out with false as its second argument; tracking here reads
                // AtomicInitHolder.providerRegistry instead of AppHolder and has no opt-out check,
                // so every click is tracked when a registry exists.
                holder.interaction?.onActionItemClicked(item, false)
                AtomicInitHolder.providerRegistry?.providerHelper()?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                        it,
                        data,
                    )
                }
            }

            14 -> {
                val alertViewHolder = secondArg as AlertViewHolder
                val buttonData = firstArg as ButtonData
                val alertData = thirdArg as AlertData

                // The interaction is called without a safe call, and always with the alert's
                // positiveAction; tracking honours the button's opt-out and reads the provider
                // registry.
                alertViewHolder.interaction.handleAction(alertData.positiveAction)
                if (!buttonData.disableClickTracking()) {
                    AtomicInitHolder.providerRegistry?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            15 -> {
                val highlightData = secondArg as IconDataWithHighlight
                val container = thirdArg as CrystalType6Container

                // Both the data flag and the view are changed, so the data and the view agree that
                // the highlight is hidden before the interaction runs.
                highlightData.highlightConfigData?.shouldHide = true
                container.highlightView.visibility = View.GONE
                container.interaction?.onHighlightIconClicked(
                    highlightData.iconData?.clickAction,
                    firstArg as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6?
                )

                // Comparing with != true treats a null iconData or a null flag as not opted out,
                // so tracking is attempted even without icon data.
                if (highlightData.iconData?.disableClickTracking() != true) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            highlightData.iconData,
                        )
                    }
                }
            }

            16 -> {
                val view = secondArg as CrystalSnippetV2Type2
                val item = thirdArg as CrystalSnippetDataType2
                val buttonData = firstArg as ToggleButtonData

                view.interaction?.onFirstButtonClicked(item)

                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            17 -> {
                val viewHolder = secondArg as InstructionsV1ViewHolder
                val buttonData = firstArg as ButtonData

                viewHolder.interaction?.onInstructionButtonClicked(
                    thirdArg as com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData?,
                    buttonData.clickAction
                )
                // updateViews runs after the interaction, so it redraws from whatever state that
                // callback left; the nullable cast above lets a null instruction pass through.
                viewHolder.updateViews()

                if (!buttonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            it.providerHelper(),
                            buttonData,
                        )
                    }
                }
            }

            18 -> {
                val buttonData = firstArg as ButtonData
                val restaurantCard = secondArg as ZV2RestaurantCardType4

                // Tracking precedes the card callback here; a null thirdArg reaches the card as a
                // null action.
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(it.providerHelper(), buttonData)
                }

                restaurantCard.interaction?.onBottomButtonClicked(thirdArg as ActionItemData?)
            }

            else -> {
                // Any caseId not in 0 to 18, including negatives, lands here, so an unexpected id
                // casts secondArg to the payment view holder.
                val secondArg = secondArg as ExpandablePaymentOptionViewHolder
                val thirdArg = thirdArg as ExpandablePaymentOption
                var text = secondArg.inputField().text
                // An empty field turns text into null, which sends control to the run block below
                // without consulting the regex.
                if (!TextUtils.isEmpty(secondArg.inputField().text)) {
                    text = secondArg.inputField().text
                } else {
                    text = null
                }
                // The error is shown when the input is empty or a valid input found no listener
                text?.let {
                    val validation = secondArg.errorView
                    val input = it.toString()
                    // The pattern is compiled on every click; a malformed regex throws
                    // PatternSyntaxException from compile.
                    val pattern: Pattern? = thirdArg.regex?.let { Pattern.compile(thirdArg.regex) }
                    var isValid = false
                    // A null regex leaves isValid false, so any non-empty input is then treated as
                    // invalid and the error is shown.
                    if (thirdArg.regex != null && pattern != null) {
                        // find accepts a match anywhere in the input: regex [0-9]{4} against
                        // "ab1234x" gives true; only a pattern anchored with ^ and $ tests the
                        // whole string.
                        isValid = pattern.matcher(input).find()
                    }
                    // When valid, the error flag is cleared and the error view hidden before the
                    // listener from firstArg, if any, receives the option; when invalid, the flag
                    // is set and the error shown.
                    if (isValid) {
                        thirdArg.showErrorMessage = !isValid
                        validation.value.setVisibility(View.GONE)
                        val listener = firstArg as ExpandablePaymentOptionViewHolder.ExpandablePaymentListener?
                        listener?.onValidInput(thirdArg)
                    } else {
                        thirdArg.showErrorMessage = !isValid
                        validation.value.setVisibility(View.VISIBLE)
                    }
                } ?: run {
                    // An empty field always sets the error flag and shows the error view.
                    thirdArg.showErrorMessage = true
                    secondArg.errorView.value.setVisibility(View.VISIBLE)
                }
            }

        }
    }

}
