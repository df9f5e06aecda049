/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer kind. Each
 * branch casts primary, secondary and tertiary to the types that kind expects, so callers must put
 * values in the matching slots or the cast throws ClassCastException at click time. Most branches
 * pass a click action to a listener, sheet or fragment. Many also report the clicked data through
 * AtomicLibTrackingHelper when a provider is set, often skipping this when disableClickTracking()
 * is true. The two secondary constructors fix kinds 15 and 20 and place their arguments in the
 * slots those branches read.
 */
package com.application.zomato.activities

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import com.application.zomato.appicon.PopupViewHolder
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippet
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormListener
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardTouchListener
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbar
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.crystal.util.CrystalInteractionUtils
import com.zomato.crystal.v3.views.CrystalMapViewV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.snippets.viewholder.CrystalDishRatingVH
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.gamification.handcricket.lobby.LobbyActionRunnable
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationState
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoCarouselAdapter
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.ClickActionHandler
import com.zomato.ui.atomiclib.utils.rv.AlertRecyclerHandler
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6Container
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionSnippetV1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Container
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.utils.UiViewUtils
import io.perfmark.AppHolder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// Shared click listener: `kind` selects which captured click handler runs on the three captured values.
class ClickActionListener(val primary: Any?, val kind: Int, val secondary: Any?, val tertiary: Any?) : View.OnClickListener {
    
    /**
     * The dispatch and every cast run on each click, not at construction, so a mismatch between
     * kind and the captured values shows up only when the user taps.
     */
    override fun onClick(view: View) {
        when (kind) {
    0 -> {
    // Builds the web view intent with the activity as context. tertiary must be a non-null String
    // and is passed before secondary, which may be null.
    with(primary as AboutUsActivity) { this.startActivity(WebViewActivity.createOpaqueIntent(this, tertiary as String, secondary as String?)) }
}
1 -> {
    val data = primary as PopupViewHolder
    val buttonData = tertiary as ButtonData
    (secondary as AlertData).positiveAction.let {
        data.communicator.handleAction(it)
    }
    // This branch tracks through AtomicInitHolder's provider, while most other branches read
    // AppHolder.atomicProvider.
    if (!buttonData.disableClickTracking()) {
        AtomicInitHolder.atomicLibProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), buttonData, null, 14)
        }
    }
}
2 -> {
    val goldRefundInfoSnippetBody = primary as GoldRefundInfoSnippetBody
    val goldRefundInfoSnippet = secondary as GoldRefundInfoSnippet
    val clickAction = tertiary as ActionItemData
    // bottomButtonData is tracked only if it is a TrackingData2; otherwise null is passed to track
    // in its place.
    val trackingData = goldRefundInfoSnippetBody.bottomButtonData as? TrackingData2
    AppHolder.atomicProvider?.let {
        AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), trackingData, null, 14)
    }
    // The snippet listener is called after tracking and is skipped when no listener is set.
    goldRefundInfoSnippet.listener?.onClickAction(clickAction)
}
3 -> {
    val Itemview = primary as CartDeliveryInstructionView
    val clickData = tertiary as ButtonData
    val listener = Itemview.listener
    // The instruction callback needs a listener, but the tracking below still runs without one.
    if (listener != null) {
        val clickAction = clickData.clickAction
        listener.onCartDeliveryInstructionButtonClicked(secondary as CartDeliveryInstructionData, clickAction)
    }
    Itemview.binding.instructionsContainer?.childCount
    if (!clickData.disableClickTracking()) {
        val registry = AppHolder.atomicProvider
        if (registry != null) {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(registry.helper(), clickData, null, 14)
        }
    }
}
4 -> {
    val trackingData = primary as ToggleButtonData
    val viewHolder = secondary as CrystalSnippetType2View
    // Tracking comes before the interaction callback here; the type 6 branch below uses the
    // reverse order.
    if (!trackingData.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), trackingData, null, 14)
        }
    }
    (viewHolder.interaction?.onCrystalSnippetType2FirstButtonClicked(tertiary as CrystalSnippetDataType2))
}
5 -> {
    val crystalSnippetType6View = primary as CrystalSnippetType6View
    val iconData = secondary as IconData
    val snippetData = tertiary as CrystalSnippetDataType6
    (crystalSnippetType6View.interaction)?.onCrystalSnippetType6RightItemClicked(iconData.clickAction, snippetData)
    // Tracking follows the interaction callback and records the icon data itself.
    if (!iconData.disableClickTracking()) {
        val registry = AppHolder.atomicProvider
        if (registry != null) {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(registry.helper(), iconData, null, 14)
        }
    }
}
6 -> {
    val sheet = primary as GenericBottomSheet
    val clickEvent: ActionItemData = secondary as ActionItemData
    val viewClickData = tertiary as ButtonData
    // The main action is handled first, then each secondary click action in list order. A null or
    // empty list adds nothing.
    sheet.handleAction(clickEvent)
    val secondaryClickActions = viewClickData.secondaryClickActions
    if (!(secondaryClickActions.isNullOrEmpty())) {
        for (action in secondaryClickActions) {
            sheet.handleAction(action)
        }
    }
}
7 -> {
    val menuCustomisationHeaderData = primary as MenuCustomisationHeaderData
    val customisationHeaderViewHolder = secondary as CustomisationHeaderViewHolder
    val zButton = tertiary as ZButton
    // The flag is flipped first so that styling, rebuilding the extra views and the callback all
    // see the new state. For example, false becomes true, the button is styled as expanded, and
    // onExpandToggled(true) fires.
    menuCustomisationHeaderData.isAdditionalDataExpanded = menuCustomisationHeaderData.isAdditionalDataExpanded.not()
    customisationHeaderViewHolder.styleAdditionalButton(menuCustomisationHeaderData, zButton)
    customisationHeaderViewHolder.addAdditionalViews(menuCustomisationHeaderData, true)
    customisationHeaderViewHolder.interaction.onExpandToggled(menuCustomisationHeaderData.isAdditionalDataExpanded)
}
8 -> {
    val sheet = secondary as CartActionBottomSheet
    val clickAction = tertiary as ActionItemData
    val registry = AppHolder.atomicProvider
    // primary may be null here. Tracking is still called with that possibly null button data
    // whenever a provider exists.
    val buttonData = primary as ButtonData?
    if (registry != null) {
        AtomicProviderHelper.AtomicLibTrackingHelper.track(registry.helper(), buttonData, null, 14)
    }
    sheet.handleActionItem(clickAction)
    val secondaryClickActions = buttonData?.secondaryClickActions
    // Secondary actions run only after the main action, and only when the list is both non-null
    // and non-empty.
    if (!CommonsHelper.isEmpty(secondaryClickActions) && secondaryClickActions != null) {
        for (element in secondaryClickActions) {
            sheet.handleActionItem(element)
        }
    }
}
9 -> {
    val genericFormListener = primary as GenericFormListener?
    val clickActionData = secondary as ActionItemData
    val zButtonData = tertiary as ButtonData
    // The form listener is optional. Tracking runs whether or not it is present and does not
    // consult disableClickTracking.
    genericFormListener?.onActionItemClicked(clickActionData)
    zButtonData.let {
        val registry = AppHolder.atomicProvider
        if (registry != null) {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(registry.helper(), zButtonData, null, 14)
        }
    }
}
10 -> {
    val scratchCardGameSnippet = primary as ScratchCardGameSnippet
    val childView = secondary as Ref.ObjectRef<*>
    val scratchAssetPositions = tertiary as AssetPosition
    // Scrolls horizontally so the child sits two paddings in from the left edge. With x = 420.6
    // and a scrollPadding of 16, the target is 421 - 32 = 389.
    scratchCardGameSnippet.scrollView?.smoothScrollTo(((childView.element as View).x.roundToInt() - ScratchCardGameSnippet.scrollPadding * 2), 0)
    // A new touch listener is installed on every click, replacing the one set before.
    scratchCardGameSnippet.scrollView?.setOnTouchListener(ScratchCardTouchListener())
    // The follow-up runnable is posted 100 ms later and receives the snippet, the asset positions
    // and the same child reference.
    scratchCardGameSnippet.delayHandler?.postDelayed(androidx.camera.camera2.internal.compat.DeferredTaskRunnable(scratchCardGameSnippet, 9, scratchAssetPositions, childView), 100L)
}
11 -> {
    val aSHolder = secondary as AutoSuggestGenericViewHolder
    val item = tertiary as AutoSuggestionGenericRenderer.Data
    val clickAction = primary as ActionItemData?
    // Opens a non-empty deeplink through the listener; otherwise falls back to the click action or the right button's action
    val urlOpened = (clickAction?.actionData as? DeeplinkActionData)
        ?.url
        ?.takeIf {
            it.length > 0
        }
        ?.let { clickUrl ->
            aSHolder.listener?.let { listener ->
                item.data.recentSearchData
                val secondaryClickActions = item.data.secondaryClickActions
                // Postback params are read again from the same deeplink data and passed along with
                // the item's secondary click actions.
                val postbackParams = (clickAction?.actionData as? DeeplinkActionData)?.postbackParams
                listener.openUrl(clickUrl, postbackParams, secondaryClickActions)
            }
        }
    // urlOpened is null when the action data is not a DeeplinkActionData, its url is null or
    // empty, or the holder has no listener. In those cases onActionSelected handles the click
    // instead.
    if (urlOpened == null) {
        if (clickAction != null) {
            aSHolder.listener?.onActionSelected(clickAction)
        } else {
            item.data.rightButton?.clickAction?.let {
                aSHolder.listener?.onActionSelected(it)
            }
        }
    }

    // The tap time is stored under the "as_page_cta" key and recorded in ButtonAnimationUtils on
    // every click, whether or not a URL was opened.
    BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
    ButtonAnimationUtils.recordTap("as_page_cta")
    // Cancels any running button animation on the holder when it is tapped.
    aSHolder.animatorSet?.cancel()
    val lastTapTime = aSHolder.lastTapTime
    // A glow event is tracked only when the holder's last tap time is non-zero and inside
    // ButtonAnimationUtils' window; a zero value skips it. The event carries the sub text and the
    // current glow count and total as strings.
    if (lastTapTime != 0L && ButtonAnimationUtils.isWithinWindow(lastTapTime)) {
        ButtonAnimationUtils.trackGlow(
            "GlowTap",
            "as_page_cta",
            item.data.subText?.text,
            ButtonAnimationUtils.glowCount.toString(),
            ButtonAnimationUtils.glowTotal.toString()
        )
    }
}
12 -> {
    with (primary as RightToggleActionsToolbar) {
        // Forwards the icon data and its view to the toolbar's listener; this branch does no
        // tracking.
        this.interactionListener?.onLeftIconClicked((secondary as IconData), (tertiary as StaticIconView))
    }
}
13 -> {
    val data = primary as CrystalMapViewV3
    val actionItemData = secondary as ActionItemData
    val trackerData = tertiary as ButtonData
    // The listener receives the captured action data, while tracking uses the separate button
    // data.
    data.actionListener?.onActionClicked((actionItemData))
    if (!trackerData.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), trackerData, null, 14)
        }
    }
}
14 -> {
    val fragment = secondary as CrystalFragmentV2
    val clickAction = tertiary as ActionItemData
    val data = primary as ButtonData
    if (!data.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), data, null, 14)
        }
    }
    // The click action reaches CrystalInteractionUtils only when the fragment has an interaction
    // provider; the tracking above does not depend on it.
    fragment.interactionProvider?.let {
        CrystalInteractionUtils.ClickActions.handleClickAction(it, clickAction, null, null, null, 14)
    }
}
15 -> {
    // The as? cast turns a primary that is not a ViewGroup into null.
    val viewGroup = primary as? ViewGroup
    val viewUi = secondary as CrystalDishRatingVH
    val data = tertiary as DishRatingSnippetData
    // The delayed transition begins before the visibility changes, so those changes animate within
    // the scene root.
    TransitionManager.beginDelayedTransition(viewGroup)
    viewUi.ratingContainer.visibility = View.GONE
    viewUi.ratingBar.setRating(0)
    // An existing rating object is set to 0 in place; otherwise a new RatingData(0) is assigned.
    // Either way the data holds a rating of 0 before rebinding.
    data.rating?.also { it.value = 0 } ?: run { data.rating = RatingData(0) }
    viewUi.ratingCountView.visibility = View.GONE
    // The presenter rebinds after the view and data are reset, so it sees the cleared rating
    // state.
    viewUi.presenter.bindData(data)
}
16 -> {
    val fragment = primary as DiningLocationFragment
    val zButtonData = secondary as IconData
    val clickActionData = tertiary as ActionItemData

    val registry = AppHolder.atomicProvider
    if (registry != null) {
        // The icon data is tracked without a disableClickTracking check, and the location action
        // then runs whether or not a provider exists.
        AtomicProviderHelper.AtomicLibTrackingHelper.track(
            registry.helper(), zButtonData, null, 14
        )
    }

    fragment.onLocationAction(clickActionData)
}
17 -> {
    with(secondary as NewUserLocationFragment) {
        // Unqualified tracker, initConfig and viewModel resolve against the handler first, then
        // the fragment. The button's click action is handled only when present, but tracking runs
        // even when buttonData is null.
        with(tertiary as ClickActionHandler) {
            (primary as NewUserLocationState).buttonData?.clickAction?.let { this.handleClickAction(it) }
            tracker.trackLocation((primary as NewUserLocationState).buttonData, initConfig, viewModel.currentState().location)
        }
    }
}
18 -> {
    val photoCarouselAdapter = primary as PhotoCarouselAdapter
    val listener = photoCarouselAdapter.listener
    // Nothing happens without an adapter listener. When one is present, it must be a
    // PhotoCarouselViewModel or the cast throws.
    if (listener != null) {
        (secondary as CarouselViewEntity).video?.url
        // Wraps the network video for the full-screen callback and pairs it with a new
        // PlaybackInfo.
        val videoData = VideoAllControlsType1Data((tertiary as NetworkVideoData))
        (listener as PhotoCarouselViewModel).carouselCallback?.carouselVideoInteraction?.onFullScreenClicked(videoData, (PlaybackInfo()))
    }
}
19 -> {
    val alertRecyclerHandler = primary as AlertRecyclerHandler
    val buttonClickData = tertiary as ButtonData
    (secondary as AlertData).neutralAction.let { alertRecyclerHandler.listener.onActionSelected(it) }
    // The neutral action goes to the handler's listener before tracking, which uses
    // AtomicInitHolder's provider.
    if (!buttonClickData.disableClickTracking()) {
        AtomicInitHolder.atomicLibProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), buttonClickData, null, 14)
        }
    }
}
20 -> {
    val zButtonItemData = primary as ZButtonItemData
    val viewHolder = tertiary as ZButtonViewHolder
    // The button item is tracked whenever a provider exists, with no disableClickTracking check.
    AtomicInitHolder.atomicLibProvider?.let {
        AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), zButtonItemData, null, 14)
    }
    // The listener's second argument is true only for the OPEN_O2_MENU identifier. When the action
    // is null, no listener call is made.
    zButtonItemData.action?.let {
        viewHolder.listener?.onActionItemClicked(
            it.apply {
                // apply changes the action object itself, tagging it with the item id and the
                // snippet identifier from secondary before it reaches the listener.
                interactionId = zButtonItemData.id
                snippetIdentifier = secondary as String?
            },
            zButtonItemData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU,
        )
    }
    // The runnable is posted after 100 ms even when the item has no action.
    viewHolder.handler.postDelayed(LobbyActionRunnable(viewHolder, 11), 100L)
}
21 -> {
    val crystalSnippetType1 = primary as CrystalSnippetType1
    val buttonData = tertiary as ButtonData
    // The bottom button callback receives the snippet data from secondary, not the button data.
    crystalSnippetType1.listener?.onBottomButtonClicked((secondary as CrystalSnippetDataType1))
    if (!buttonData.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), buttonData, null, 14)
        }
    }
}
22 -> {
    val crystalType6Container = primary as CrystalType6Container
    val actionData = secondary as ActionItemData
    val snippetData = tertiary as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

    // The handler call runs first. Tracking then uses the snippet's topRightButton rather than a
    // separately captured button.
    crystalType6Container.actionHandler?.onActionClicked(actionData, snippetData)

    if (!snippetData.topRightButton.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), snippetData.topRightButton, null, 14)
        }
    }
}
23 -> {
    val type1 = primary as CrystalSnippetV2Type1
    val button = secondary as ButtonData
    // The button's own click action is passed along with the snippet data from tertiary.
    type1.listener?.onV2BottomButtonClicked(button.clickAction, (tertiary as CrystalSnippetDataType1))
    if (!button.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), button, null, 14)
        }
    }
}
24 -> {
    val snippetData = primary as ToggleButtonData
    val viewHolder = secondary as CrystalSnippetV2Type2
    val data = tertiary as CrystalSnippetDataType2
    // Tracking comes before the first-button callback.
    if (!snippetData.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), snippetData, null, 14)
        }
    }
    viewHolder.listener?.onFirstButtonClicked(data)
}
25 -> {
    val imageTextType37View = primary as ImageTextType37View
    val actionData = secondary as ActionItemData
    // This snippet click calls only the listener and does no tracking.
    imageTextType37View.listener?.onSnippetType37Clicked(actionData, tertiary as ImageTextSnippetDataType37)
}
26 -> {
    val instructionSnippetV1 = primary as InstructionSnippetV1
    val bottomButtonData = tertiary as ButtonData
    instructionSnippetV1.listener?.let {
        val instructionData = secondary as com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
        // The listener gets the instruction data together with its top right button's click
        // action.
        it.onInstructionClicked(instructionData, instructionData.topRightButton.clickAction)
    }
    // The instructions refresh whether or not a listener exists.
    instructionSnippetV1.refreshInstructions()
    if (!bottomButtonData.disableClickTracking()) {
        AppHolder.atomicProvider?.let {
            AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), bottomButtonData, null, 14)
        }
    }
}
27 -> {
    val data = primary as AddBottomViewActionData
    val snippet = secondary as OrderHistorySnippetType2
    AppHolder.atomicProvider?.let { provider ->
        AtomicProviderHelper.AtomicLibTrackingHelper.track(provider.helper(), data.flipButton?.buttonData, null, 14)
    }
    // The listener gets the flip button's click action and the optional Int from tertiary. The
    // tracking above runs even when the flip button or its button data is null.
    snippet.listener?.onFeedbackButtonClicked(data.flipButton?.buttonData?.clickAction, (tertiary as Int?))
}
28 -> {
    with(primary as PillSnippetType2Tag) {
        // A null isSelected counts as unselected, so only a tap on an already selected pill does
        // nothing.
        if (isSelected != true) {
            val pillSnippet = secondary as PillSnippetType2
            val textView = tertiary as StaticTextView

            val snippetData = pillSnippet.snippetData
            // Every tag is visited: tags whose id matches this one become selected and the rest
            // are deselected, and the flexbox child at the same index is restyled. For ids [a, b,
            // c], tapping b gives false, true, false. Flexbox children must match the tags in
            // order, since an index with no child throws.
            snippetData?.tags?.forEachIndexed { index, pillSnippetType2Tag ->
                if (pillSnippetType2Tag.id == this.id) {
                    pillSnippetType2Tag.isSelected = true
                    pillSnippet.updateTag(pillSnippet.flexbox[index], pillSnippetType2Tag)
                } else {
                    pillSnippetType2Tag.isSelected = false
                    pillSnippet.updateTag(pillSnippet.flexbox[index], pillSnippetType2Tag)
                }
            }

            // On every pill change the keyboard is hidden and the input text is cleared.
            UiViewUtils.hideKeyboard(textView.context, textView)
            val inputField = pillSnippet.inputField
            inputField.editText.setText("")
            // The input field is shown only when shouldShowInputField is true; false or null hides
            // it.
            if (shouldShowInputField == true) {
                inputField.visibility = View.VISIBLE
            } else {
                inputField.visibility = View.GONE
            }

            // The snippet data records the selected id and the empty input text before the
            // listener is notified.
            snippetData?.selectedPillId = this.id
            snippetData?.inputText = ""
            pillSnippet.listener?.onPillSnippetType2Clicked(snippetData, this)
        }
    }
}
else -> {
    // Every kind outside 0 to 28 lands here and is handled as a timer button click.
    val timerType2Container = primary as TimerType2Container
    val kotlinUtilFunctions = secondary as ActionItemData
    val position = tertiary as ButtonData
    (timerType2Container.listener)?.onButtonClicked(kotlinUtilFunctions, timerType2Container.timerId)
    // The listener also receives the container's timer id. Tracking then runs with no
    // disableClickTracking check.
    AppHolder.atomicProvider?.let {
        AtomicProviderHelper.AtomicLibTrackingHelper.track(it.helper(), position, null, 14)
    }
}
        }
    }

    /**
     * Fixes kind 15. That branch reads the view with as?, so a View that is not a ViewGroup gives
     * a null scene root.
     */
    constructor(primary: View, secondary: CrystalDishRatingVH, tertiary: DishRatingSnippetData, quaternary: Boolean) : this(
        primary,
        15,
        secondary,
        tertiary,
    )

    /**
     * Fixes kind 20 and swaps the last two arguments, so the String lands in the secondary slot
     * and the view holder in tertiary, matching the casts in that branch.
     */
    constructor(primary: ZButtonItemData, secondary: ZButtonViewHolder, tertiary: String) : this(
        primary,
        20,
        tertiary,
        secondary,
    )
}
