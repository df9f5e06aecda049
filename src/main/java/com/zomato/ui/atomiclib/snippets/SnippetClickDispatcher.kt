/*
 * Routes a view click to one of many snippet handlers, chosen by the integer actionType fixed when
 * the listener is built. The target and payload objects are captured at construction and cast on
 * each click to the types that branch expects. Their roles differ by branch: in some the target is
 * the view and the payload the data, in others the reverse. Many branches also send a tracking
 * event through an atomic provider helper, either before or after calling the snippet's listener.
 * Whoever builds the listener must pair each code with objects of the matching types.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3ViewHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.ImageTextData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippet
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem1Listener
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Listener
import com.zomato.ui.lib.organisms.snippets.ticket.type11.ZTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.MenuSearchAutoSuggestVH
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderVH
import io.perfmark.AppHolder

/**
 * Shared click listener; [actionType] selects which snippet click handler runs
 * with the captured [target] and [payload].
 */
class SnippetClickDispatcher(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The clicked view itself is ignored by every branch; only the captured actionType, target and
     * payload decide what happens.
     */
    override fun onClick(view: View) {
        // Each branch uses unchecked casts, so a target or payload of the wrong type for its code
        // throws at click time instead of being skipped. Casts to nullable types or with as? let a
        // null or mismatched object fall through quietly.
        when (actionType) {
            // Here the target must be a non-null interaction, and the payload is handed to it as
            // the clicked action item.
            0 -> (target as BlockRatingHost.ZBlockRatingInteraction).onActionItemClicked(payload as ActionItemData)

            1 -> {
                val viewHolder = target as RadioButtonType3ViewHolder
                // The listener is read from the view holder on each click, so a null listener
                // means the click does nothing.
                viewHolder.listener?.onRadioButtonSnippet3ButtonClicked(payload as ZRadioButton3Data?)
            }

            // Toggles the expanded state stored on the data object, then shows or hides the
            // snippet's parts to match.
            2 -> {
                val snippet = payload as ZAccordionSnippetType11
                val data = target as AccordionSnippetDataType11.TopContainerExpandedData
                // A null state counts as collapsed, so the first click expands. For example, null
                // becomes true, true becomes false, and false becomes true.
                data.isExpanded = data.isExpanded?.not() ?: true
                if (data.isExpanded == true) {
                    snippet.expandContent()
                } else {
                    // Collapsing hides the header and footer as well as the content, while
                    // expanding leaves that to expandContent.
                    snippet.headerView.visibility = View.GONE
                    snippet.footerView.visibility = View.GONE
                    snippet.setContentVisible(false)
                }
            }
            // The bottom button acts only when its click action is non-null. Without one, neither
            // the listener call nor the tracking happens.
            3 -> {
                val dataItem = target as AddBottomViewActionData
                val view = payload as AddRatingSnippetType2
                val clickAction = dataItem.buttonData?.clickAction
                if (clickAction != null) {
                    view.listener?.onAddRatingSnippetType2BottomButtonClicked(clickAction)
                    // Tracking goes through the provider registry on AtomicInitHolder and runs
                    // after the listener, using the same button data.
                    AtomicInitHolder.providerRegistry?.atomicProviderHelper()?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(
                            it,
                            dataItem.buttonData
                        )
                    }
                }
            }

            // All handling is passed to a static helper on the masthead view holder, with the
            // holder and its nullable image-text data.
            4 -> MastHeadBaseVH.onClickAction(
                target as MastHeadBaseVH,
                payload as ImageTextData?
            )

            // The listener gets the crystal data first. The click is then tracked only if that
            // data does not turn off click tracking.
            5 -> {
                (target as CrystalSnippetType1).listener?.onCrystalSnippet1Clicked(payload as CrystalSnippetDataType1?)
                // This cast is non-null, unlike the nullable cast just above it.
                if (!(payload as CrystalSnippetDataType1).disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(
                            it.atomicProviderHelper(),
                            payload as CrystalSnippetDataType1
                        )
                    }
                }
            }

            // A right-icon style click: the snippet listener gets the icon's own click action.
            6 -> {
                val snippet = target as CrystalSnippetType5
                val iconData = payload as IconData
                // If the icon has no click action, the snippet data's click action is used
                // instead, so the listener may still get null when both are missing.
                snippet.listener?.onCrystalSnippetType5Clicked(
                    iconData.clickAction
                        ?: snippet.snippetData?.clickAction
                )
                // Tracking is keyed to the icon data, not the snippet data, and is skipped when
                // the icon turns off click tracking.
                if (!iconData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let { AtomicProviderHelper.AtomicLibTrackingHelper.track(it.atomicProviderHelper(), iconData) }
                }
            }

            // Same flow as code 6, for the v2 type 2 crystal snippet: the icon's action is used
            // first, then the snippet's, then the icon click is tracked.
            7 -> {
                val v2Type2 = target as CrystalSnippetV2Type2
                val snippetIconData = payload as IconData
                v2Type2.listener?.onCrystalSnippetV2Type2RightIconClick(
                    snippetIconData.clickAction
                        ?: v2Type2.snippetData?.clickAction
                )
                if (!snippetIconData.disableClickTracking()) {
                    AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(
                            it.atomicProviderHelper(),
                            snippetIconData
                        )
                    }
                }
            }

            // The gallery item is passed unchanged to the holder's listener, with no tracking.
            8 -> {
                val holder = target as CarouselGalleryHolder
                val galleryItem = payload as ZCarouselGalleryRvDataItem
                holder.listener?.onCarouselGalleryItemClicked(galleryItem)
            }

            // Here the payload is the listener and the target is the view. The end button of the
            // bottom container is tracked before the listener runs.
            9 -> {
                val view = target as ImageTextSnippetType29
                // Each step of the path through snippetData, bottomContainer and endButtonData is
                // null-safe, so missing data passes null to both tracking and the listener.
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        it.atomicProviderHelper(),
                        view.snippetData?.bottomContainer?.endButtonData
                    )
                }
                (payload as ImageTextSnippetType29.ImageTextSnippetType29Listener?)?.onType29ButtonClicked(
                    view.snippetData?.bottomContainer?.endButtonData?.clickAction
                )
            }

            // The nullable data payload goes straight to the snippet's listener.
            10 -> (target as V2ImageTextSnippetType28).listener?.onV2ImageTextSnippetType28Clicked(
                payload as V2ImageTextSnippetDataType28?
            )

            // The listener gets the clicked switch item along with the snippet data's id, which
            // may be null.
            11 -> {
                val view = target as ZV3ImageTextSnippetType34
                val switchItem = payload as SwitchItem
                view.listener?.onV3ImageTextSnippetType34SwitchItemClicked(
                    switchItem,
                    view.snippetData?.id
                )
            }

            // As with code 4, the work is passed to a static helper on the snippet class.
            12 -> InstructionsSnippet.onButtonClick(
                target as InstructionsSnippet,
                payload as ButtonData?
            )

            // The roles are reversed here: the payload is the snippet view and the target is the
            // nullable button data.
            13 -> {
                val buttonItem = payload as MultiLineTextSnippetType5
                // The button data is tracked before the listener runs, even when it is null.
                val data = target as ButtonData?
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        it.atomicProviderHelper(),
                        data
                    )
                }
                buttonItem.listener?.onMultilineType4ButtonClicked(data)
            }

            // The order id is read from the view at click time, not captured earlier, so it
            // reflects whatever the view holds when the click happens.
            14 -> {
                val buttonData = target as RoundedButtonData
                val view = payload as OrderHistorySnippetType2
                // Tracking of the rounded button data comes before the listener call.
                AppHolder.atomicProvider?.let { AtomicProviderHelper.AtomicLibTrackingHelper.track(it.atomicProviderHelper(), buttonData) }
                view.listener?.onOrderHistoryType2ButtonClicked(
                    view.orderId,
                    buttonData.clickAction
                )
            }

            // The listener comes from the helper's interaction. The button's click action is sent
            // only if that interaction is also an ActionItem1Listener.
            15 -> {
                val viewModel = target as ZResCardBaseHelper.ResCardBaseHelperListener
                val buttonData = payload as ButtonData
                val interaction = viewModel.interaction
                // A safe cast, so an interaction of any other type, or a null one, makes this
                // click do nothing.
                val actionListener = interaction as? ActionItem1Listener
                actionListener?.onActionItem1Clicked(buttonData.clickAction)
            }

            // The tracked object is the whole bottom container of the card data, while the
            // listener gets the separate action item payload.
            16 -> {
                val snippetViewModel = target as ZV2RestaurantCardType4
                val actionItemData = payload as ActionItemData
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        it.atomicProviderHelper(),
                        snippetViewModel.snippetData?.bottomContainer
                    )
                }
                snippetViewModel.listener?.onBottomContainerClicked(actionItemData)
            }

            // The item is tracked through the provider registry before the snippet listener gets
            // the same item.
            17 -> {
                val item = target as TextSnippetType17Item
                val snippetData = payload as TextSnippetType17
                AtomicInitHolder.providerRegistry?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        it.atomicProviderHelper(),
                        item
                    )
                }
                snippetData.listener?.onTextSnippetType17ItemClicked(item)
            }

            // Codes 18 to 21 take a nullable listener as the target, so a null target makes the
            // click do nothing.
            18 -> {
                val snippetData = payload as ZTicketSnippetType11
                (target as TicketSnippetType11Listener?)?.onTicketSnippetType11Clicked(snippetData.snippetData)
            }

            // Passes the click action of the bottom container's button. Each step is null-safe, so
            // any missing step yields null.
            19 -> {
                val snippetData = payload as ZTicketSnippetType5
                (target as ZTicketSnippetType5.TicketSnippetType5Listener?)
                    ?.onTicketSnippetType5BottomContainerButtonClicked(
                        snippetData.snippetData?.bottomContainerData?.buttonData?.clickAction
                    )
            }

            // The whole ticket snippet data is passed on, not a single click action.
            20 -> {
                val snippet = payload as ZTicketSnippetType6
                (target as ZTicketSnippetType6.TicketSnippetType6Listener?)
                    ?.onTicketSnippetType6BottomButtonClicked(snippet.snippetData)
            }

            // The button data payload is passed to the listener target as it is.
            21 -> {
                val buttonData = payload as ButtonData
                (target as TimelineSnippetType1.TimelineSnippetType1Listener?)
                    ?.onTimelineContainerButtonClicked(
                        buttonData
                    )
            }

            // Unlike code 21, this one reaches the listener through the timeline snippet, and the
            // button comes from the timeline item.
            22 -> {
                val timeline = target as TimelineSnippetType1
                val timelineItem = payload as TimelineItem
                // Items that are not ButtonData reach the listener as null instead of throwing.
                timeline.listener?.onTimelineContainerButtonClicked(
                    timelineItem.item as? ButtonData
                )
            }

            // Passes the clicked timeline entry along with the snippet's own type 3 data.
            23 -> {
                val timelineType3 = target as TimelineType3
                timelineType3.listener?.onTimelineType3InstructionEdit(
                    payload as TimelineData?,
                    timelineType3.dataType3
                )
            }

            // The tracking uses the snippet's tracking list, turned into a single tracking object,
            // not the button data. The listener then gets the button's click action.
            24 -> {
                val snippet = target as ZCheckBoxType3Snippet
                val buttonData = payload as ButtonData
                AppHolder.atomicProvider?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(
                        it.atomicProviderHelper(),
                        BaseTrackingData.fromTrackingList(snippet.trackingData?.trackingDataList)
                    )
                }
                snippet.listener?.onZCheckBoxType3BottomButtonClicked(buttonData.clickAction)
            }

            // The target must be a non-null interactor, and the payload must be a non-null action
            // item.
            25 -> (target as TextSnippetType2ViewRenderer.TextSnippetType2Interactor).onTextSnippetType2Clicked(
                payload as ActionItemData
            )

            26 -> {
                val viewHolder = target as HorizontalListOverlayViewHolder
                val model = payload as BGLayoutType3Data
                // The click action comes from the model's actionButtonData, which may be null at
                // either step.
                viewHolder.listener?.onBGActionButtonClicked(
                    model.actionButtonData()?.clickAction
                )
            }

            // Another reversed pair: the model is the target and the view holder is the payload.
            // Tracking of the model runs before the listener gets its click action.
            27 -> {
                val model = target as BGLayoutType6Data
                val viewHolder = payload as HorizontalListOverlayViewHolder
                AtomicInitHolder.providerRegistry?.atomicProviderHelper()?.let {
                    AtomicProviderHelper.AtomicLibTrackingHelper.track(it, model)
                }
                viewHolder.listener?.onBGActionButtonClicked(
                    model.clickAction
                )
            }

            // The whole section header data is passed on so the listener can read its bottom
            // button itself.
            28 -> {
                val viewHolder = target as SectionHeaderVH
                val headerData = payload as SectionHeaderVR.Data
                viewHolder.listener?.onBottomButtonClicked(
                    headerData
                )
            }

            else -> {
                // Every actionType outside 0 to 28, negatives included, ends up here, so an
                // unknown code is treated as an auto-suggest text click and its casts must then
                // succeed.
                val viewHolder = target as MenuSearchAutoSuggestVH
                val layout = payload as LinearLayout
                viewHolder.listener?.onTextClicked(
                    layout, viewHolder.suggestionData
                )
            }
        }
    }

}
