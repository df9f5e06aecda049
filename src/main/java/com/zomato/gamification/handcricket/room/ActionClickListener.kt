/*
 * Routes clicks from many unrelated screens and snippet views through one View.OnClickListener,
 * choosing the handler by an integer case id fixed at construction. Each case casts the stored
 * target and extra to the types it expects, then mostly forwards the click to a nullable
 * interaction or listener, so a missing listener silently drops the click. A mismatch between case
 * id and argument types is not caught at construction; it fails with a ClassCastException only
 * when the view is clicked. A few cases do more than forward: case 4 tracks and opens a deeplink
 * or a location flow, case 5 builds a popup menu, case 16 removes a view, and cases 17 and 24 send
 * click tracking.
 */
package com.zomato.gamification.handcricket.room

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.core.app.ActivityCompat
import com.application.zomato.R
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.library.locations.LocationSettingsActionData
import com.zomato.library.locations.address.v2.views.AddressChangeView
import com.zomato.library.locations.address.v2.views.AddressSearchView
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationMenuClickListener
import com.zomato.library.mediakit.reviews.writereview.WriteReviewView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventItemVH
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType11ViewHolder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24.ImageTextType24Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextType66View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextType63View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.IconTextContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4IconTextView
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.zdatakit.utils.Utils
import io.perfmark.AppHolder

/**
 * Shared click listener; [caseId] selects which click is handled and how
 * [target] and [extra] are interpreted.
 */
class ActionClickListener(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * The clicked view is read only by case 5, as the popup anchor; every other case ignores it
     * and works only from target and extra.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val fragment = target as HCRoomFragment
                val roomState = extra as HCRoomState
                // The chained safe calls give null when centerContainer, codeContainer or
                // clickAction is missing, and that null is passed to handleActionClick as is.
                HCRoomFragment.handleActionClick(fragment, roomState.centerContainer?.codeContainer?.clickAction)
            }
            1 -> {
                // A null extra skips the call, so onChangeButtonClicked is only ever given a
                // non-null ButtonData.
                val addressChangeView = target as AddressChangeView
                (extra as ButtonData?)?.let { addressChangeView.interaction?.onChangeButtonClicked(it) }
            }
            2 -> {
                val addressSearchView = target as AddressSearchView
                val searchViewData = extra as LocationSearchViewData
                addressSearchView.interaction?.onLocationSearchClicked(searchViewData)
            }
            3 -> {
                val fragment = target as LocationCorrectionPromptFragment
                // This case uses the secondary button; a null model passes null to
                // handleButtonClick.
                val model = extra as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                fragment.handleButtonClick(model?.secondaryButton)
            }
            4 -> {
                val fragment = target as UpdateLocationPromptFragment
                // With no context, all tracking and action handling below is skipped, but the
                // dismiss at the end of this case still runs.
                val context = fragment.context
                if (context != null) {
                    val model = extra as UpdateLocationPromptFragment.LocationPromptInitModel?
                    val trackingButton = (model?.primaryButton as? TrackingData2)?.takeIf { it.trackingDataList != null }
                    // Tracking prefers the primary button's own data when it is a TrackingData2
                    // with a non-null trackingDataList; otherwise event 1 is sent with the model
                    // type, passed through getSafeString so a null model or type is still
                    // accepted.
                    if (trackingButton != null) {
                        UpdateLocationPromptFragment.trackButtonAction(trackingButton, "tap")
                    } else {
                        ZConsumerTracker.trackEvent(1, CommonsHelper.getSafeString(model?.type))
                    }
                    val deeplinkActionData = model?.primaryButton?.clickAction?.actionData as? DeeplinkActionData
                    // handled is true only when a deeplink was opened or the location permission
                    // or settings flow was started; false sends the primary action to the
                    // fragment's listener instead.
                    val handled = run {
                        // Blank urls count as absent: a url made only of spaces falls through to
                        // the action type check rather than being opened.
                        val url = deeplinkActionData?.url?.takeIf { !it.isBlank() }
                        if (url != null) {
                            Utils.openDeeplink(context, url, null)
                            return@run true
                        }
                        // Without an atomic provider the action type can't be resolved, so the
                        // click is left unhandled and goes to the listener.
                        val provider = AppHolder.atomicProvider ?: return@run false
                        // A missing click action or action type is looked up with an empty string
                        // instead of null.
                        val actionType = model?.primaryButton?.clickAction?.actionType ?: ""
                        val type = provider.getActionDataType(actionType, null)
                        // Only an action type that maps to LocationSettingsActionData is handled
                        // here; any other class, or a null mapping, leaves handled false.
                        if (type != null && type == LocationSettingsActionData::class.java) {
                            val activity = fragment.activity
                            // If the fragment has no activity, the block is skipped and the run
                            // returns false, so the listener gets the click.
                            if (activity != null) {
                                // Ask for the location permission first, otherwise open the location settings flow
                                if (!LocationKitUtils.isLocationPermissionGranted()) {
                                    // The permission result is not awaited here; Android delivers
                                    // it later to the activity's onRequestPermissionsResult with
                                    // the request code given below.
                                    ActivityCompat.requestPermissions(
                                        activity,
                                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                        3
                                    )
                                } else {
                                    LocationKitUtils.getInstance().requestLocationSettings(activity, false)
                                }
                                return@run true
                            }
                        }
                        false
                    }
                    // Unhandled clicks go to the listener, which may be null, and the prompt is
                    // dismissed.
                    if (!handled) {
                        fragment.listener?.onPrimaryButtonClick(model?.primaryButton?.clickAction)
                        fragment.dismiss()
                    }
                }
                // Runs on every path of this case, whether or not a context was present and
                // whether or not the click was handled.
                fragment.dismiss()
            }
            5 -> {
                val context = target as Context
                val locationItemView = extra as LocationItemView
                // The popup is anchored to the clicked view and aligned to its end edge.
                val popupMenu = PopupMenu(context, view, Gravity.END)
                popupMenu.inflate(R.menu.account_page_address_options)
                val actionsList = locationItemView.locationItemData?.actionsList
                if (actionsList != null) {
                    val menu = popupMenu.menu
                    val size = actionsList.size
                    // Each added item's id is its index in actionsList; for example three actions
                    // give ids 0, 1 and 2.
                    for (index in 0 until size) {
                        // A null entry still adds an item, just with a null title.
                        val buttonData = CommonsHelper.getOrNull(index, actionsList) as ButtonData?
                        menu.add(0, index, 0, buttonData?.text)
                    }
                }
                // The listener is attached before show() so the first selection is delivered.
                popupMenu.setOnMenuItemClickListener(LocationMenuClickListener(locationItemView, context))
                popupMenu.show()
            }
            6 -> {
                val writeReviewView = target as WriteReviewView
                val alertData = extra as AlertData
                // A null positiveAction passes null to onAlertActionClicked.
                writeReviewView.interaction.onAlertActionClicked(alertData.positiveAction?.clickAction)
            }
            7 -> {
                val rendererData = target as RestaurantEventItemRendererData
                val viewHolder = extra as ResEventItemVH
                // Only a DeeplinkActionData with a non-null url reaches the listener; other action
                // types are ignored, while an empty url still passes.
                val deeplinkActionData =
                    rendererData.restaurantEventItemData?.clickAction?.actionData as? DeeplinkActionData
                val url = deeplinkActionData?.url
                if (url != null) {
                    viewHolder.listener?.onEventDeeplinkClicked(url)
                }
            }
            8 -> {
                val viewHolder = target as PostViewHolder
                val actionItemData = extra as ActionItemData
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
            }
            9 -> {
                val viewModel = target as RestaurantViewModel
                // With a null interaction the safe call skips the whole expression, so
                // getClickData is not evaluated either.
                val interaction = extra as RestaurantViewModel.Interaction?
                interaction?.handleClick(viewModel.getClickData())
            }
            10 -> {
                val snippetData = target as FeedSnippetType11Data
                val viewHolder = extra as FeedSnippetType11ViewHolder
                val clickAction = snippetData.buttonData?.clickAction
                // The click is forwarded only when the button has an action, together with the
                // holder's current data.
                if (clickAction != null) {
                    viewHolder.interaction?.onFeedType11Clicked(clickAction, viewHolder.data)
                }
            }
            11 -> {
                val viewHolder = target as FeedSnippetType11ViewHolder
                val clickAction = extra as ActionItemData
                // Uses the same callback as case 10, but the action comes from extra and no data
                // is passed.
                viewHolder.interaction?.onFeedType11Clicked(clickAction, null)
            }
            12 -> {
                val actionSnippet = target as ActionSnippet
                val actionItemData = extra as ActionItemData
                actionSnippet.interaction?.handleButtonClickInteraction(actionItemData)
            }
            13 -> {
                // Here extra is the data and target the listener, the reverse of most cases; cases
                // 22 and the fallback branch use the same order.
                val tooltipSnippetData = extra as TooltipSnippetData
                val listener = target as TooltipSnippetData.TooltipSnippetListener?
                listener?.onTooltipSnippetType1Clicked(tooltipSnippetData.data)
            }
            14 -> {
                val snippetView = target as CrystalSnippetType5View
                val imageData = extra as ImageData
                // The image is wrapped in an ImagePreviewActionData under the action type
                // "show_image_floating_view", so the interaction receives an ordinary
                // ActionItemData.
                snippetView.interaction?.onCrystalSnippetType5ImageExpanded(
                    ActionItemData("show_image_floating_view", ImagePreviewActionData(imageData))
                )
            }
            15 -> {
                val snippetView = target as CrystalSnippetV2Type2View
                snippetView.interaction?.onLeftImageClicked(extra as CrystalSnippetDataType2?)
            }
            16 -> {
                val dropdownSnippetView = target as DropdownSnippetView
                // The extra view is removed from the container before onDropdownDismissed is
                // called; a null container skips the removal but the callback still runs.
                dropdownSnippetView.container?.removeView(extra as View?)
                dropdownSnippetView.onDropdownDismissed()
            }
            17 -> {
                val snippetView = target as ActionSnippetType3View
                val buttonData = extra as ButtonData
                // The interaction is called before tracking; tracking runs even when the
                // interaction is null, and is skipped only when there is no provider.
                snippetView.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    provider.getTrackingHelper().trackClick(buttonData)
                }
            }
            18 -> {
                val viewHolder = target as MultiCarouselAdapter.ItemViewHolder
                val item = extra as ZMultiScrollViewRvDataItem
                viewHolder.interaction?.onItemClicked(item)
            }
            19 -> {
                val tagLayoutView = target as TagLayoutType3View
                tagLayoutView.interaction?.onTagLayoutType3ActionClicked(extra as TagLayoutItemDataType3?)
            }
            20 -> {
                val holder = target as CarouselGalleryHolder
                val item = extra as ZCarouselGalleryRvDataItem
                holder.interaction?.onCarouselGalleryItemClicked(item)
            }
            21 -> {
                val viewHolder = target as ImageTextType24Snippet.ItemViewHolder
                val snippetData = extra as ImageTextSnippetDataType24
                viewHolder.interaction?.onSnippetDismissed(snippetData)
            }
            22 -> {
                val snippet = extra as ImageTextSnippetType29
                val listener = target as ImageTextSnippetType29.ImageTextSnippetType29Listener?
                listener?.onType29ItemClicked(snippet.data)
            }
            23 -> {
                val snippet = target as ZV2ImageTextSnippetType10
                snippet.interaction?.onBottomButtonClicked(extra as V2ImageTextSnippetDataType10?)
            }
            24 -> {
                val snippet = extra as V2ImageTextSnippetType47
                val provider = AppHolder.atomicProvider
                // In this case target holds the snippet data and extra the snippet view.
                val snippetData = target as V2ImageTextSnippetDataType2?
                if (provider != null) {
                    provider.getTrackingHelper().trackClick(snippetData)
                }
                // Unlike case 17, tracking happens before the interaction callback, and a null
                // snippetData is still passed to both.
                snippet.interaction?.onZV2ImageTextSnippetType47ResCardClick(snippetData)
            }
            25 -> {
                // Nothing is done for this click
                target as V2ImageTextType66View
                // The casts are kept, so wrong argument types still throw ClassCastException even
                // though the values are unused.
                extra as ButtonData
            }
            26 -> {
                val snippetView = target as V3ImageTextType35View
                val actionData = extra as ActionItemData
                snippetView.interaction?.onV3ImageTextSnippetType35ButtonClicked(actionData)
            }
            27 -> {
                val snippetView = target as V3ImageTextType63View
                val buttonData = extra as ButtonData
                // Only the button's click action is forwarded, which may itself be null.
                snippetView.interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(buttonData.clickAction)
            }
            28 -> {
                val iconTextView = target as V4IconTextView
                val container = extra as IconTextContainer
                // The container's click action is forwarded as is, including null.
                iconTextView.interaction?.onIconTextClicked(container.clickAction)
            }
            else -> {
                // Catches every id not listed above, including negatives and any id past 28, and
                // requires extra to be a ZInfoRailType14.
                val infoRail = extra as ZInfoRailType14
                val listener = target as ZInfoRailType14.InfoRailType14Listener?
                listener?.onZInfoRailType14BottomContainerClicked(infoRail.data)
            }
        }
    }
}
