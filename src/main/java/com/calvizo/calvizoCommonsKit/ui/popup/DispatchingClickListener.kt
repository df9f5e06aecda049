/*
 * Routes one View click to one of seventeen numbered behaviours or a fallback, chosen by an
 * integer code fixed at construction, so a single listener class serves dialogs, sheets, view
 * holders and fragments across modules. Each branch casts the three stored values to the types it
 * expects. Most branches then pair a click-tracking call with forwarding an action to an
 * interaction, handler or fragment. No state is kept between clicks: the stored values are only
 * read here, though some branches mutate the objects they receive. Any code outside 0 to 16 falls
 * to the restaurant card branch.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.ClickActionEventHandler
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.h_2
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.ImmutableList
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent2
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData as OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewRenderer
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.popups.AlertPopupViewHolder
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResDiningDetailRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResDiningDetailViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ClickActionHandler
import com.zomato.ui.atomiclib.utils.rv.AlertActionViewHolder
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import io.perfmark.AppHolder
import java.lang.ref.WeakReference
import unnamed.CommunicatorHolder

/**
 * Click listener shared by several screens; [kind] selects the behaviour and
 * [target], [payload] and [extra] carry the values that behaviour works on.
 */
class DispatchingClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target, payload and extra with as, so a code paired with arguments of the
     * wrong types throws ClassCastException at click time rather than at construction; casts to
     * nullable types such as ClickActionEventHandler? accept null.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CalvizoDialogFragment
                val data = payload as ClickActionProvider
                // Dismissing first means the dialog closes even when the data carries no click
                // action.
                fragment.dialog?.dismiss()
                val clickAction = data.clickAction
                if (clickAction != null) {
                    // An external handler passed as extra wins; the fragment's own callback is
                    // used only when extra is null, and then only while the fragment still has a
                    // context.
                    val externalHandler = extra as ClickActionEventHandler?
                    if (externalHandler != null) {
                        externalHandler.handleClickActionEvent(clickAction)
                    } else {
                        val fallback = fragment.clickActionCallback
                        if (fallback != null) {
                            val ctx = fragment.context
                            if (ctx != null) fallback(ctx, clickAction)
                        }
                    }
                }
                // The button text labels the event; clicks from views that are not ZButton, or
                // ZButtons whose data has no text, fall back to the fixed placeholder string.
                val clickSource = (view as? ZButton)?.currentData?.text ?: "#-NA"
                val eventMap = hashMapOf("event_name" to "Generic Dialog Clicked", "click_source" to clickSource)
                // The event is sent on every click of this branch, with or without a click action;
                // an exception inside tracking is logged through the analytics error handler
                // instead of escaping onClick.
                try {
                    val eventName = eventMap["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(AnalyticsEvent2(eventName, eventMap))
                    }
                } catch (e: Exception) {
                    AnalyticsErrorHandlerHolder.errorHandler?.logException(e)
                }
            }
            1 -> {
                // Values are read from the enclosing instance through this$0, and the whole branch
                // does nothing when L is null.
                val view2 = target as h_2.k_2
                val view1 = view2.`this$0`
                val player = view1.L
                if (player != null) {
                    val parameters = player.trackSelectionParameters
                    val trackInfo = extra as h_2.j_2
                    val list = ImmutableList.of(trackInfo.b)
                    // The override pairs the payload TrackGroup with a one-element list built from
                    // extra.
                    val selection = TrackSelectionOverride(payload as TrackGroup, list)
                    val trackGroup = selection.mediaTrackGroup
                    // The chosen track replaces every override of its track type.
                    val builder = parameters.buildUpon().clearOverridesOfType(MimeTypes.getTrackType(trackGroup.getFormat(0).sampleMimeType))
                    builder.addOverride(selection)
                    // Copying the disabled set and removing the chosen type re-enables that track
                    // type, so picking a track also turns its type back on if it had been
                    // disabled.
                    val disabled = HashSet(parameters.disabledTrackTypes)
                    disabled.remove(trackInfo.a.type)
                    // The builder changes take effect only through this single build-and-assign
                    // step; nothing is applied before it.
                    view1.L.trackSelectionParameters =
                        builder.setDisabledTrackTypes(disabled).build()
                    view2.A(trackInfo.c)
                    view1.a1.dismiss()
                }
            }
            2 -> {
                // The tap is tracked against the bottom container before the view holder's
                // listener receives the action item.
                OrderingUikitTracker.trackingProvider.trackEvent(target as OnTimeOrFree.BottomContainerData, "tap")
                (payload as CartOnTimeOrFreeViewHolder2).clickListener.onBottomContainerClicked(extra as ActionItemData)
            }
            3 -> {
                val fragment = target as OfferItemSelectionSheetFragment
                val data = payload as ButtonData?
                val sheetModel = fragment.viewModel?.getSheetModel()
                val vm = fragment.viewModel
                // At most one of three flag paths runs, checked in order: selection required,
                // selection skipped, skipped before fulfilment; a null view model or a null flag
                // value counts as false.
                val isItemSelectionRequired = vm != null && vm.itemSelectionRequired?.getValue() == true
                if (isItemSelectionRequired) {
                    fragment.viewModel?.let {
                        // Required path: the freebie now availed is reported as added and the
                        // previously tracked one as removed, then the tracked freebie is replaced
                        // with the current one.
                        val buyOneGetOne = it.cartRepo.getFreebieAvailedByUser()
                        val initialPayload = it.initialPayload
                        val tt = it.freebieTracker
                        val currentName = if (buyOneGetOne != null) {
                            val nm = buyOneGetOne.getName()
                            tt.trackFreebieAdded(buyOneGetOne, initialPayload, it.sourceType)
                            nm
                        } else ""
                        val previous = tt.trackedFreebie
                        val prevName = if (previous != null) {
                            val nm = previous.getName()
                            tt.trackFreebieRemoved(previous, initialPayload, it.sourceType)
                            nm
                        } else ""

                        tt.trackedFreebie = it.cartRepo.getFreebieAvailedByUser()
                        // A change notice is shown only when both names are non-empty; for example
                        // a previous freebie X swapped for Y triggers it, while a first selection,
                        // where the previous name is empty, does not.
                        if (prevName.isNotEmpty() && currentName.isNotEmpty()) {
                            it.cartRepo.showFreebieFreeItemChangeIfAny(it.cartRepo.getLastAddedOrRemovedItem(), 1, prevName, currentName)
                        }
                    }
                } else {
                    // Skipped path: only a removal is reported, for the previously tracked freebie
                    // if there is one, and the tracked value is refreshed from the cart.
                    val isItemSelectionSkipped = fragment.viewModel?.itemSelectionSkipped?.getValue() == true
                    if (isItemSelectionSkipped) {
                        fragment.viewModel?.let {
                            val tt = it.freebieTracker
                            val previous = tt.trackedFreebie
                            if (previous != null) tt.trackFreebieRemoved(previous, it.initialPayload, it.sourceType)
                            tt.trackedFreebie = it.cartRepo?.getFreebieAvailedByUser()
                        }
                    } else {
                        val isItemSelectionSkippedPreFulfillment = fragment.viewModel?.itemSelectionSkippedPreFulfillment?.getValue() == true
                        // Skipped before fulfilment: the availed freebie is reported as added, but
                        // the tracked freebie is then cleared to null.
                        if (isItemSelectionSkippedPreFulfillment) {
                            fragment.viewModel?.let {
                                val buyOneGetOne = it.cartRepo.getFreebieAvailedByUser()
                                val tt = it.freebieTracker
                                if (buyOneGetOne != null) tt.trackFreebieAdded(buyOneGetOne, it.initialPayload, it.sourceType)
                                tt.trackedFreebie = null
                            }
                        }
                    }
                }

                fragment.viewModel?.let {
                    val buttonText = data?.text
                    val strVar = it.sourceType
                    // Dialog tracking is sent only when the cart tracker enables it; the record
                    // combines the tracker's page and section fields with the button text, the
                    // source type and extra read as a String.
                    if (it.cartTracker.isDialogTrackingEnabled) {
                        val tracker = it.cartTracker
                        val saveCartState = CartDialogTrackingData(
                            tracker.resId, tracker.tabId, tracker.pageType, tracker.pageId, tracker.sectionType, tracker.sectionId,
                            buttonText, strVar, extra as String?)
                        AnalyticsTracker.trackCartDialog(saveCartState)
                    }
                }

                // The listener is notified whichever flag path ran, including none.
                fragment.listener?.let {
                    sheetModel?.bottomButton?.text
                    it.onBottomButtonClicked()
                }
                data?.let {
                    // The sheet closes only when isActionDisabled is 0; any other value, or null
                    // button data, keeps it open after the listener call.
                    if (it.isActionDisabled == 0) {
                        fragment.dismiss()
                    }
                }
            }
            4 -> {
                val data = payload as ActionItemData
                val popupData = extra as ContactSectionViewRenderer
                // The contact item's right button is tracked first, whenever a provider is set.
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick((target as ContactSectionItem).rightButton)
                }
                val verifyData = data.actionData as? VerifyPrimaryNumberActionData
                // The verify action returns early only if the renderer has an interaction; without
                // one, control falls through to the action-type check below.
                if (verifyData != null) {
                    val interaction = popupData.interaction
                    if (interaction != null) {
                        interaction.onVerifyPrimaryNumberClicked(verifyData)
                        return
                    }
                }
                // Deletion is chosen by the action type string, not by the type of the action
                // data.
                if (data.actionType == "delete_secondary_contact") {
                    popupData.interaction?.onDeleteSecondaryContactClicked(target as ContactSectionItem)
                }
            }
            5 -> {
                val data = target as CustomAlertPopupData
                val viewHolder = payload as AlertPopupViewHolder
                // The activity is held weakly; get() returns null once it has been collected, and
                // that null is passed on to the alert or the handler.
                val activityRef = extra as WeakReference<Activity?>
                // A custom_alert action opens a nested alert from its AlertData and is ignored if
                // the data is another type; every other action type goes to the handler registered
                // under the view holder's tag.
                data.actionButton?.clickAction?.let { clickAction ->
                    if (clickAction.actionType == "custom_alert") {
                        (clickAction.actionData as? AlertData)?.let { alertData ->
                            BaseAlertPopupUtils.showCustomAlert(
                                viewHolder.commonsKitTag,
                                viewHolder.actionButton.context,
                                activityRef.get(),
                                alertData,
                                null
                            )
                        }
                    } else {
                        CommonsInitializer.getHandler(viewHolder.commonsKitTag)?.handleClickAction(
                            actionItemData = clickAction,
                            context = activityRef.get(),
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                // Tracking and the dismiss callback run even when the button has no click action.
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick(data.actionButton)
                }
                viewHolder.dismissCallback?.onDismissed()
            }
            6 -> {
                val fragment = target as ReferralScratchCardFragment
                val button = payload as ButtonData?
                fragment.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { a -> !a.isFinishing && !a.isDestroyed }?.let {
                        fragment.resolveClickAction(extra as ActionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                    }
                }
                val clickConfig = button?.trackingDataList?.get(0)
                // The first tracking entry's common payload is stored on the fragment as a string.
                fragment.clickedCommonPayload = java.lang.String.valueOf(clickConfig?.commonPayload)
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick(button)
                }
            }
            7 -> {
                val holder = target as AutoSuggestResViewHolder
                val button = payload as AutoSuggestData.MultilineActionButton
                // The deeplink comes from the payload button's action data; a missing or empty URL
                // ends the branch with no tracking and no callback.
                val deeplinkData = button.clickAction?.actionData as? DeeplinkActionData
                var url: String? = CommonsHelper.getNonNullString(deeplinkData?.url)
                // Elvis binds tighter than <=, so a null URL and a zero-length URL both become
                // null here.
                if (url?.length ?: 0 <= 0) url = null
                url?.let { id ->
                    val btn = extra as AutoSuggestData.MultilineActionButton
                    // Each tracking entry of the extra button takes the common payload of the
                    // suggestion's entry with the same table name, compared ignoring case; for
                    // example an entry named Events picks up the payload of one named events,
                    // while entries without a name or a match keep their own.
                    btn.trackingDataList?.forEach { trackingData ->
                        val opID = trackingData.tableName
                        val commonPayload = holder.rendererData.autoSuggestData.getTrackingData()?.trackingDataList?.firstOrNull { item ->
                            opID != null && item.tableName.equals(opID, ignoreCase = true)
                        }?.commonPayload
                        if (commonPayload != null) {
                            trackingData.commonPayload = commonPayload
                        }
                    }
                    // The click is tracked only after the payloads are merged, so the event
                    // carries the suggestion's payload.
                    AtomicInitHolder.provider?.trackingProvider()?.let { trackingProvider ->
                        trackingProvider.trackClick(btn)
                    }
                    holder.interaction?.let { interaction ->
                        holder.suggestionData?.recentSearchData
                        // The URL, the deeplink postback params and the suggestion's secondary
                        // click actions go to the interaction; nothing is forwarded when the
                        // holder has no interaction.
                        interaction.onMultilineButtonClicked(id, (button.clickAction?.actionData as? DeeplinkActionData)?.postbackParams, holder.suggestionData?.secondaryClickActions)
                    }
                }
            }
            8 -> {
                val fragment = target as BaseLocationFragment
                val iconData = payload as IconData
                val actionItemData = extra as ActionItemData
                // The icon is tracked before the fragment handles the action item taken from
                // extra.
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick(iconData)
                }
                fragment.handleClickAction(actionItemData)
            }
            9 -> {
                val dialog = target as Dialog
                val fragment = payload as ChatMainWindowFragment
                val bubbleData = extra as BaseBubbleData
                // The isShowing check avoids dismissing a dialog that is already hidden; the
                // bubble click is handled either way.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                fragment.handleBubbleClick(bubbleData)
            }
            10 -> {
                val fragment = payload as CrystalFragmentV3
                val clickAction = extra as ActionItemData
                val button = target as ButtonData
                // Tracking is skipped when the button opts out, while the click action still
                // reaches the interaction provider if one exists.
                if (!button.disableClickTracking()) {
                    AppHolder.atomicProvider?.let { provider ->
                        provider.trackingProvider().trackClick(button)
                    }
                }
                fragment.interactionProvider?.let { interactionListener ->
                    interactionListener.handleClickAction(clickAction)
                }
            }
            11 -> {
                val fragment = payload as NewUserLocationFragment
                val handler = extra as ClickActionHandler
                val data = target as GetPageDataResponse.PageData.ButtonItem
                // The action runs before tracking and only when the button has one; tracking runs
                // on every click, with the view model's current location coordinates.
                data.button?.clickAction?.let { clickAction ->
                    handler.handleClickAction(clickAction)
                }
                val tracker = fragment.tracker
                val initConfig = fragment.initConfig
                val viewModel = fragment.viewModel
                tracker.trackButtonClicked(data.button, initConfig, viewModel.getLocationData().latLng)
            }
            12 -> {
                val fragment = target as TopSnippetVMV2
                val adapter = payload as LocationSearchAdapter
                // Branching is on the snippet's action type; a null snippet or null action lands
                // in the else branch.
                val clickAction: ActionItemData? = fragment.topSearchSnippet?.let { it.clickAction }
                when {
                    // Current-location requests go straight to the adapter interaction with the
                    // source search, bypassing the shared handler.
                    clickAction?.actionType == "use_current_location" ->
                        adapter.interaction?.onUseCurrentLocationClicked("search")
                    clickAction?.actionType == "add_address" -> {
                        (clickAction?.actionData as? AddAddressActionData)?.let {
                            it.source = adapter.interaction?.getAddressFormSource()?.source
                            it.activityRequestCode = 12312
                        }
                        // Reading the lateinit communicator fails fast when it is not initialised yet
                        CommunicatorHolder.communicator
                        // The activity is found from the context of the view passed as extra.
                        CommonsInitializer.getHandler("Zomato")?.handleClickAction(
                            fragment.topSearchSnippet?.clickAction,
                            AtomicViewUtils.findActivity((extra as View).context),
                            null,
                            null
                        )
                    }
                    else -> {
                        // Reading the lateinit communicator fails fast when it is not initialised yet
                        CommunicatorHolder.communicator
                        CommonsInitializer.getHandler("Zomato")?.handleClickAction(
                            fragment.topSearchSnippet?.clickAction,
                            AtomicViewUtils.findActivity((extra as View).context),
                            null,
                            null
                        )
                    }
                }
            }
            13 -> {
                val viewHolder = target as ResDiningDetailViewHolder
                val actionItemData = payload as ActionItemData
                // The action goes to the interaction with false as its second argument, then the
                // renderer's dining button is tracked.
                viewHolder.interaction?.onActionItemClicked(actionItemData, false)
                AtomicInitHolder.provider?.trackingProvider()?.let { trackingProvider ->
                    trackingProvider.trackClick((extra as ResDiningDetailRendererData).restaurantDiningDetailsData.button)
                }
            }
            14 -> {
                val holder = target as AlertActionViewHolder
                val alertData = payload as AlertData
                val button = extra as ButtonData
                // This button forwards the alert's negative action; its click tracking honours
                // disableClickTracking.
                holder.actionListener.onActionClicked(alertData.negativeAction)
                if (!button.disableClickTracking()) {
                    AtomicInitHolder.provider?.let { provider ->
                        provider.trackingProvider().trackClick(button)
                    }
                }
            }
            15 -> {
                val holder = target as CrystalSnippetV2Type2
                val snippetData = payload as CrystalSnippetDataType2
                val toggleButtonData = extra as ToggleButtonData
                // The middle-button callback receives the whole snippet data, while tracking uses
                // the toggle button.
                holder.interaction?.onMiddleButtonClicked(snippetData)
                if (!toggleButtonData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let { provider ->
                        provider.trackingProvider().trackClick(toggleButtonData)
                    }
                }
            }
            16 -> {
                val data = target as AddBottomViewActionData
                val orderHistorySnippetType2 = payload as OrderHistorySnippetType2
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick(data.buttonData)
                }
                // extra is passed as a nullable Int alongside the button's click action; a null
                // buttonData passes a null action.
                orderHistorySnippetType2.interaction?.onFeedbackButtonClicked(data.buttonData?.clickAction, extra as Int?)
            }
            else -> {
                // Fallback for every code not listed above: tracks the card's right block, then
                // forwards the action from extra to the snippet interaction.
                val snippetData = target as V2RestaurantCardDataType4
                val snippet = payload as ZV2RestaurantCardType4
                val action = extra as ActionItemData
                AppHolder.atomicProvider?.let { provider ->
                    provider.trackingProvider().trackClick(snippetData.rightBlock)
                }
                snippet.interaction?.onRightBlockClicked(action)
            }
        }
    }
}
