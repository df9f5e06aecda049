/*
 * Routes a tap to one of many handlers, chosen by the integer kind, and casts payload and extra to
 * the types that branch expects. In most branches the pair is an owner (fragment, activity, view
 * or view holder) plus the data item that was tapped, and the click is passed to that owner's
 * listener, interaction or action method. Several branches first record the click through the
 * tracking provider from AppHolder.atomicProvider, skip tracking when that provider is null, and
 * then dispatch the click action. The caller must pair each kind with matching payload and extra
 * types, because the casts only run when the view is tapped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.HapticFeedbackConstants
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.utils.ChatAnimationUtils
import com.zomato.chatsdk.views.RatingTagsView
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.locations.address.ui.AddressDeleteCallback
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantContactNextPageData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPhoneViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResTabsHeaderViewHolder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonType5ViewHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6Container
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.ZInfoRailSnippetItemType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import io.perfmark.AppHolder

/**
 * The kind, payload and extra are fixed at construction and reread on every tap, so one listener
 * instance always takes the same branch and holds references to both objects for as long as the
 * view keeps it.
 */
class SnippetClickListener3(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : View.OnClickListener {

    // The trailing int is not used; this form always builds the see-all phone listener.
    constructor(resNumbers: String, activity: SeeAllHelperActivity, flag: Int) : this(12, resNumbers, activity)

    /**
     * The casts happen here and not in the constructor, so a wrongly paired kind throws
     * ClassCastException only when tapped. A null payload or extra also fails the non-nullable
     * casts; branch 6 is the exception, where extra is cast to ImageData? and may be null.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val snippet = payload as ImageBubbleSnippet
                val datainterface = extra as ImageBubbleDataInterface
                snippet.interaction?.onImageBubbleClicked(datainterface)
            }
            1 -> {
                val snippet = payload as RatingTagsView
                val data = extra as RatingTagsData
                // This creates the shared ChatAnimationUtils instance on the first rating-tag tap,
                // so animateTap below has an instance to call.
                if (ChatAnimationUtils.instance == null) {
                    ChatAnimationUtils.instance = ChatAnimationUtils(null)
                }
                ChatAnimationUtils.instance?.animateTap(view, 0.85f, 0.1f, 0.05f)
                ChatUiHelper.applyTapFeedback(view)
                val questionId = snippet.questionsAndTagsData?.questionID
                val id = data.id
                // If the snippet has no questions data or no question id, the tap still animates
                // and gives feedback, but no rating callback fires.
                if (questionId != null) {
                    snippet.interaction.onRatingTagClicked(questionId, id)
                }
            }
            2 -> {
                (payload as CrystalFragmentV3).onHeaderDataClicked(
                    (extra as HeaderData)
                )
            }
            3 -> {
                (payload as DiningMapsFragment).onImageClicked(
                    (extra as ImageData)
                )
            }
            4 -> {
                val fragment = payload as DiningSearchV14Fragment
                val actionItemData = extra as ActionItemData
                // The action resolves only while the fragment is added and its activity is neither
                // finishing nor destroyed. Otherwise the chain yields null and the tap is dropped.
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    // The action item is resolved through the common handler with the dining
                    // handler instance and the action-item-resolver flow type. The remaining
                    // optional arguments are left null.
                    BaseCommonsClickActionHandler.resolveClickAction(
                        DiningClickActionHandler.instance,
                        actionItemData,
                        it,
                        null,
                        null,
                        null,
                        FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        null,
                        null,
                        null,
                        null,
                        988
                    )
                }
            }
            5 -> {
                val bottomContainerData = payload as BottomContainerData
                val fragment = extra as ZPayDiningStatusFragment
                val provider = AppHolder.atomicProvider
                // Tracking needs a provider, but the click action below is forwarded either way.
                if (provider != null) {
                    AtomicProviderHelper.TrackingHelper.trackClick(
                        provider.getTrackingProvider(),
                        bottomContainerData.image,
                        null,
                        14
                    )
                }
                // With no image, a null click action is still passed to handleClickAction. If the
                // fragment has no interaction, nothing happens.
                fragment.interaction?.handleClickAction(bottomContainerData.image?.clickAction, null)
            }
            6 -> {
                (payload as HCGamePlayFragment).handleActionClick(
                    (extra as ImageData?)?.clickAction
                )
                // Haptics are enabled on the view first, because performHapticFeedback does
                // nothing while the view's haptic flag is off. The vibration follows the action
                // handling.
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            7 -> {
                // Any missing link among bottomContainer, button and clickAction yields a null
                // action, which is still handed to the room fragment.
                HCRoomFragment.handleBottomButton(
                    payload as HCRoomFragment,
                    (extra as HCRoomState).bottomContainer?.button?.clickAction
                )
            }
            8 -> {
                ((payload as AddressViewHolder).item)?.let {
                    val activity = extra as UserAddressesActivity
                    val addressId = it.address.id
                    // The address id is tracked as a string, with the address-book search source,
                    // before the delete request is sent.
                    ZConsumerTracker.trackAddressAction(addressId.toString(), LocationSearchSource.ADDRESS_BOOK.source)
                    // The callback receives the same activity and address id, so its result can be
                    // matched back to this deletion.
                    activity.presenter.deleteAddress(addressId, AddressDeleteCallback(activity, addressId))
                }
            }
            9 -> {
                val viewData = payload as LocationMapFragment.LocationMapItem
                val fragment = extra as LocationMapFragment
                // The camera only moves when the selected location has coordinates and the map
                // exists. It animates over 300 ms with no completion callback.
                val tempLatLng = viewData.selectedLocation?.latLng?.toLatLng()
                tempLatLng?.let {
                    fragment.map?.animateCamera(CameraUpdateFactory.newLatLng(it), 300, null)
                }
            }
            10 -> {
                val locationItemView: LocationItemView = extra as LocationItemView
                // The selection listener runs before the search listener, and each is skipped
                // independently when null.
                locationItemView.locationClickListener?.onItemSelected(payload as LocationItemData)
                locationItemView.searchListener?.onSearchTapped()
            }
            // If the alert has no neutral action, a null click action is passed to the review
            // view's listener.
            11 -> {
                (payload as WriteReviewView).actionListener.onNeutralClicked(
                    (extra as AlertData).neutralAction?.clickAction
                )
            }
            // The secondary constructor produces this branch, with the phone string as payload and
            // the see-all activity as extra.
            12 -> {
                val phone = payload as String
                val activity = extra as SeeAllHelperActivity
                val phoneData = RestaurantContactNextPageData()
                phoneData.phone = phone
            }
            13 -> {
                val buttonData = payload as ButtonData
                val activity = extra as RestaurantActivity
                val provider = AppHolder.atomicProvider
                // Tracking goes through the button data itself. A button without a click action is
                // tracked but triggers nothing on the activity.
                if (provider != null) {
                    AtomicProviderHelper.TrackingHelper.trackClick(provider.getTrackingProvider(), buttonData, null, 14)
                }
                buttonData.clickAction?.let {
                    activity.handleClickAction(it)
                }
            }
            14 -> {
                val viewHolder = payload as ResPhoneViewHolder
                val viewData = extra as String
                // The phone string from extra is handed to the view holder's actions exactly as
                // given.
                viewHolder.actions.onPhoneClicked(viewData)
            }
            15 -> {
                val viewHolder = payload as ResTabsHeaderViewHolder
                // A header without a right icon passes a null click action to the view holder.
                val viewData = (extra as ResTabsHeaderData).rightIcon?.clickAction
                viewHolder.actions.onRightIconClicked(viewData)
            }
            16 -> {
                val viewHolder = payload as PostViewHolder
                val viewData = extra as ActionItemData
                viewHolder.listener.onRatingInfoClicked(viewData)
            }
            17 -> {
                val viewHolder = payload as ActionSnippet
                val viewData = extra as ActionItemData
                viewHolder.interaction?.handleButtonClickInteraction(viewData)
            }
            18 -> {
                val viewHolder = payload as KeyboardFooterView
                viewHolder.listener?.onButton2Clicked((extra as KeyboardFooterData).button2Data)
            }
            19 -> {
                val viewHolder = payload as RadioButtonType5ViewHolder
                viewHolder.listener?.onRadioButtonSnippet5ButtonClicked(extra as ZRadioButton5Data)
            }
            20 -> {
                // The icon data in extra serves only as tracking data; the state that gets toggled
                // lives on the view holder.
                val viewHolder = payload as AccordionSnippetType7
                val baseTrackingData: BaseTrackingData = extra as IconData
                // Expanded is flipped first, so tracking, the interaction callback, the icon and
                // the expanded state all see the new value. For example, false becomes true, then
                // setExpandedIcon and updateExpandedState both receive true.
                viewHolder.data?.let {
                    it.expanded = !it.expanded
                }
                // The tap is tracked unless the icon data disables click tracking. The toggle and
                // callbacks run either way.
                if (!baseTrackingData.disableClickTracking()) {
                    val provider = AppHolder.atomicProvider
                    if (provider != null) {
                        AtomicProviderHelper.TrackingHelper.trackClick(
                            provider.getTrackingProvider(),
                            baseTrackingData,
                            null,
                            14
                        )
                    }
                }
                viewHolder.interaction?.handleAccordionSnippetType7Tap(viewHolder.data)
                viewHolder.expandIcon?.let {
                    TimelineUtils.setExpandedIcon(it, viewHolder.data?.expanded ?: false)
                }
                // When the view holder has no data, the expanded reads fall back to false, so the
                // icon and state show the collapsed view. The view is then re-enabled.
                viewHolder.updateExpandedState(viewHolder.data?.expanded ?: false)
                viewHolder.setEnabledState(true)
            }
            21 -> {
                val viewHolder = payload as CrystalSnippetType1
                viewHolder.listener?.onLeftImageClicked(extra as CrystalSnippetDataType1)
            }
            22 -> {
                (payload as CrystalType6Container).actionHandler?.onActionClicked(
                    (extra as CrystalSnippetDataType6)
                )
            }
            23 -> {
                val viewHolder = payload as CrystalSnippetV2Type1
                viewHolder.listener?.onLeftImageClicked(extra as CrystalSnippetDataType1)
            }
            24 -> {
                val viewHolder = payload as ZInfoRailSnippetItemType1
                // If the view holder's ref or the object it points to is null, the rail item click
                // is dropped.
                viewHolder.ref?.get()?.onItemClicked(extra as RailItemsData)
            }
            25 -> {
                val viewData = payload as TagLayoutItemDataType1
                val extraData = extra as TagLayoutType1Snippet
                val track = AppHolder.atomicProvider

                // The tag data is tracked before the snippet's listener is notified, and tracking
                // is skipped when no provider exists.
                track?.let { it ->
                    AtomicProviderHelper.TrackingHelper.trackClick(it.getTrackingProvider(), viewData, null, 14)
                }

                extraData.listener?.onTagLayoutType1Clicked(viewData)
            }
            26 -> {
                val viewHolder = payload as ImageTextType36Snippet
                viewHolder.listener?.onMenuItemDescriptionExpanded(extra as ImageTextSnippetDataType36)
            }
            27 -> {
                // Unlike most branches, extra holds the snippet here and payload holds its data.
                val viewHolder = extra as ZV2ImageTextSnippetType10
                val tracking = AppHolder.atomicProvider

                val viewData = payload as V2ImageTextSnippetDataType10
                tracking?.let {
                    // The right button, which may be null, is what gets tracked, while the
                    // interaction receives the whole data item.
                    AtomicProviderHelper.TrackingHelper.trackClick(it.getTrackingProvider(), viewData.rightButton, null, 14)
                }

                viewHolder.interaction?.onImageTextType7V10ActionClick(viewData)
            }
            28 -> {
                val viewHolder = payload as V2ImageTextType29Snippet
                viewHolder.listener?.onV2Type29ItemClicked(extra as V2ImageTextSnippetDataType29)
            }
            else -> {
                // The else branch catches every kind not listed above, including negative values
                // and values above 28. It expects payload to be the type-37 data and extra to be
                // the snippet.
                val v2Snippet = extra as V2ImageTextType37Snippet
                val button = (payload as V2ImageTextSnippetDataType37).rightButton
                // Without a right button, nothing happens at all: there is no tracking and no
                // listener call.
                button?.let {
                    // Tracking is skipped when the button disables click tracking, but the
                    // listener call below still runs.
                    if (!it.disableClickTracking()) {
                        val trackingData = button
                        val provider = AppHolder.atomicProvider

                        provider?.let { it1 ->
                            AtomicProviderHelper.TrackingHelper.trackClick(it1.getTrackingProvider(), trackingData, null, 14)
                        }
                    }

                    // The listener receives the snippet's own data field, not the payload,
                    // together with the right button's click action.
                    v2Snippet.listener?.onV2ImageTextSnippetType37RightButtonClicked(
                        v2Snippet.data,
                        it.clickAction
                    )
                }
            }
        }
    }
}
