/*
 * Dispatches clicks for many different snippet widgets through one View.OnClickListener
 * implementation. Each instance pairs an untyped target with an integer kind, and onClick casts
 * the target to the class that kind expects. Depending on the kind, it then updates the target's
 * snippet data, refreshes its views, sends tracking events through a provider helper, or forwards
 * an action to the target's listener. The kind values are private constants in the companion
 * object, so callers must pass the matching raw integers. A kind paired with the wrong target type
 * fails at the cast.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import android.widget.LinearLayout
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.AtomicButtonView
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleViewHolder
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.dates.DatePickerViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11
import com.zomato.ui.lib.organisms.snippets.accordion.type13.ZAccordionSnippetType13
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.filters.type1.FiltersType1View
import com.zomato.ui.lib.organisms.snippets.filters.type3.FiltersType3Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type4.FiltersType4Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type5.FiltersType5Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type7.FiltersType7Snippet
import io.perfmark.AppHolder
import java.io.Serializable

// Shared click listener; [kind] selects which snippet handling applies to [target].
class SnippetClickListener(
    val target: Any,
    val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is used only by the OTP branch, which forwards it unchanged. Every other
     * branch works only on the target.
     */
    override fun onClick(view: View) {

        // Each branch opens with a bare "target as X" statement. It throws ClassCastException when
        // the target does not match the kind, and it smart-casts the stable val target for the
        // rest of that branch.
        when(kind){

            KIND_FEED_SNIPPET_TYPE_14 -> {
                target as FeedSnippetType14ViewHolder
                // The selection is updated before refreshIcons so the redraw reads the new
                // selectedIcon. Tracking and the listener callback follow the redraw.
                target.snippetData?.selectedIcon = target.snippetData?.rightIcon
                target.refreshIcons()
                AppHolder.atomicProvider?.helper?.track(target.snippetData?.rightIcon)
                target.listener?.rightIconClicked()
            }

            KIND_FEED_SNIPPET_TYPE_3 -> {
                target as FeedSnippetType3ViewHolder
                val root = target.viewModel
                // This flag becomes true only when the view model, its snippetData, the image
                // click action and the listener are all non-null. For example, with a null
                // listener the callback is skipped and the branch falls back to refresh().
                var performed = false

                root?.run {
                    snippetData?.run {
                        imageData?.clickAction?.let { clickAction ->
                            target.listener?.run {
                                onFeedSnippetType3PersonDetailsClicked(clickAction, null)
                                performed = true
                            }
                        }
                    }
                }

                if (!performed) {
                    target.refresh()
                }
            }

            KIND_FEED_SNIPPET_TYPE_9 -> {
                target as FeedSnippetType9ViewHolder
                val root = target.viewModel

                root?.run {
                    // The click action passed here is read again through target.viewModel rather
                    // than through data. Nothing is sent when the view model, snippet data or
                    // listener is null.
                    snippetData?.let { data ->
                        target.listener?.onFeedSnippetType9LayoutClicked(
                            data, data.feedPostTrackingDataList,target.viewModel?.snippetData?.clickAction)
                    }
                }
            }

            KIND_FEEDBACK_SNIPPET_RATE_V2 -> {
                target as FeedbackItemRateViewHolder
                val data = target.snippetData

                data?.let {
                    // Expansion needs both flags to agree. For example, isExpandable = true with
                    // shouldDisableTap = true does nothing, and no tracking happens in this
                    // branch.
                    val shouldPerform = it.isExpandable && !it.shouldDisableTap
                    if (shouldPerform) {
                        target.listener?.onRateExpandClicked(it)
                    }
                }
            }

            KIND_FEEDBACK_SNIPPET_MEDIA -> {
                val viewHolder = target as FeedbackMediaViewHolder
                val snippetData = viewHolder.snippetData
                snippetData?.let { data ->
                    viewHolder.container.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                    viewHolder.listener?.onAddPhotosClicked(
                        ArrayList(data.selectedPhotoList),
                        data.extraData as? Serializable ?: "-1",
                        data.addPhotosBtnData
                    )
                }
                // This tracking call sits outside the let, so it runs even when snippetData is
                // null, with a null argument.
                AtomicInitHolder.provider?.helper?.track(viewHolder.snippetData?.addPhotosBtnData)
            }

            KIND_REVIEW_DISPLAY -> {
                target as ReviewDisplayFragment
                // Here a click does nothing except stop the refreshing indicator on the view
                // model.
                target.viewModel?.setRefreshing(false)
            }

            KIND_BUTTON_VIEW -> {
                target as AtomicButtonView
                target.listener?.let { listener ->
                    val actionItem = target.buttonData?.clickAction
                    listener.onButtonClicked(actionItem)
                }
            }

            KIND_STEPPER_V3 -> {
                target as ZStepperV3
                // This branch only notifies the listener and does not change the count. For
                // example, count 5 with maxCount 5 reports onMaxReached, while count 4 reports
                // onIncremented.
                if (target.count < target.maxCount) {
                    target.listener?.onIncremented()
                } else {
                    target.listener?.onMaxReached()
                }
            }

            KIND_COLLAPSIBLE_VIEW_HOLDER -> {
                target as CollapsibleViewHolder
                target.listener?.onCollapsibleItemClicked(target.item)
            }

            KIND_OTP -> {
                target as ZOtpEditText
                // When the text is null, nothing happens, not even the forwarded click. Otherwise
                // the cursor moves to the end before the target's own click listener receives the
                // original view.
                target.text?.length?.let { len ->
                    target.setSelection(len)
                    target.onClickListener?.onClick(view)
                }
            }

            KIND_TV_SWITCH -> {
                target as ZTvSwitch
                // A click on an already-selected side is ignored, so repeated taps do not notify
                // again. The listener receives TIME_WORD_SELECTED, which is 1.
                if (!target.selectedView.isSelected) {
                    target.unselectedView.isSelected = false
                    target.selectedView.isSelected = true
                    target.listener?.onSwitched(TIME_WORD_SELECTED)
                }
            }

            KIND_DATE_PICKER_VIEW_HOLDER -> {
                // for handling tracking in date picker type - 1
                target as DatePickerViewHolder
                // This branch only tracks: it reports the dateButton of the first dateInfoData
                // entry. It does nothing further when the picker data, the list, that entry or its
                // button is null.
                target.pickerData?.dateInfoData?.let { ListUtils2.getItem(0, it) }?.dateButton?.let {
                    AtomicInitHolder.provider?.helper?.track(it)

                }
            }

            KIND_ACCORDION_SNIPPET_VIEW_HOLDER -> {
                target as AccordionSnippetViewHolder
                target.snippetData?.let {
                    // interaction is called without a null check, unlike the optional listeners in
                    // the other branches.
                    target.interaction.onAccordionSnippetType1ExpandClicked(it)
                }
            }

            KIND_ZACCORDION_SNIPPET_TYPE_11 -> {
                // The click handling for this type is delegated to a static handleClick on the
                // widget class itself.
                ZAccordionSnippetType11.handleClick(target as ZAccordionSnippetType11)
            }

            KIND_ZACCORDION_SNIPPET_TYPE_13 -> {
                target as ZAccordionSnippetType13
                // A click here is re-dispatched as a click on the header, so the header's own
                // listener decides the outcome.
                target.header?.performClick()
            }

            KIND_ZACCORDION_SNIPPET_TYPE_14 -> {
                target as AccordionSnippetType14
                target.toggleExpand()
            }

            KIND_ZACCORDION_SNIPPET_TYPE_3_VIEW_HOLDER  -> {
                target as AccordionSnippetType3ViewHolder

                // The toggle runs only while the container is visible. A null expanded value is
                // treated as false, so the first click sets it to true.
                if(target.container.visibility == View.VISIBLE) {
                    target.snippetData?.expanded = !(target.snippetData?.expanded
                        ?: false)

                    // Tracking expand state in click
                    AppHolder.atomicProvider?.helper?.track(target.snippetData, mapOf((target.key to if (target.snippetData?.expanded == true) "1" else "0")))
                    // The state is flipped before tracking, so the tracked "1" or "0" under
                    // target.key describes the new state. The listener and updateExpandState then
                    // also see the flipped value.
                    target.listener?.handleAccordionSnippetType3Tap(target.snippetData)

                    target.updateExpandState(target.snippetData?.expanded ?: false, false)

                }
            }

            KIND_ADD_RATING_SNIPPET_TYPE_3_VIEW_HOLDER -> {
                target as AddRatingSnippetType3ViewHolder
                // Collapsing sets the child count to 0 and shows collapsedIcon. Expanding sets the
                // child count to the number of items (for example 4 items gives 4, or 0 when the
                // list is null) and shows expandIcon. Each switch tracks the icon it just applied.
                val expanded = target.snippetData?.isExpanded == true
                target.iconView.run {
                    if (expanded) {
                        target.setChildCount(target.snippetData, 0)
                        target.snippetData?.isExpanded = false
                        AtomicViewUtils.setIconData(target.iconView, target.snippetData?.collapsedIcon)
                        AtomicInitHolder.provider?.helper?.track(target.snippetData?.collapsedIcon)
                    } else {
                        target.setChildCount(target.snippetData, target.snippetData?.items?.size ?: 0)
                        target.snippetData?.isExpanded = true
                        AtomicViewUtils.setIconData(target.iconView, target.snippetData?.expandIcon)
                        AtomicInitHolder.provider?.helper?.track(target.snippetData?.expandIcon)
                    }
                }
            }

            KIND_ZTYTPE5_SNIPPET -> {
                target as ZCheckboxType5Snippet
                target.listener?.let { listener ->
                    val actionItem = target.snippetData?.bottomContainerData?.buttonData?.clickAction
                    listener.onBottomContainerButtonClicked(actionItem)
                }
            }

            KIND_ZTYTPE1_SNIPPET -> {
                target as CrystalHeaderBannerSnippetType1
                target.listener?.let { listener ->
                    val actionItem: ActionItemData? = target.snippetData?.iconData?.clickAction ?:
                    target.snippetData?.actionItemData

                    listener.onCrystalHeaderBannerRightIconClicked(actionItem)
                }
            }

            KIND_ZTYTPE5_SNIPPET_DATA_TYPE_2 -> {
                OfferSnippetHelper.handleClick(target as OfferSnippetHelper)
            }

            KIND_CRYSTAL_SNIPPET_TYPE_10 -> {
                target as CrystalSnippetType10
                target.listener?.let { listener ->
                    val actionItemData: ActionItemData? = target.snippetData?.imageData?.clickAction
                    listener.onCrystalSnippetType10ImageClicked(actionItemData)
                }
            }

            KIND_CRYSTAL_SNIPPET_TYPE_2_V2 -> {
                target as CrystalSnippetV2Type2
                // Both snippetData and the listener must be present. The left button's action is
                // passed even when it is null.
                target.snippetData?.let { data ->
                    target.listener?.let { listener ->
                        listener.onCrystalSnippetV2Type2Clicked(data.leftButton?.clickAction)
                    }
                }
            }

            KIND_DROPDOWN_SNIPPET_VIEW -> {
                target as DropdownSnippetView
                // Focus is requested first, then the cursor is placed at the end of the text. The
                // length falls back to 0 when the edit text disappears.
                target.inputLayout?.run { editText?.run { requestFocus() } }
                target.inputLayout?.editText?.run { setSelection( target.inputLayout?.editText?.length() ?: 0) }
            }

            KIND_SEARCH_COLLAPSE_VIEW -> {
                target as LinearLayout
                // The click is re-dispatched to the LinearLayout, so its own registered listener
                // does the work.
                target.performClick()
            }

            KIND_FILTERS_TYPE_1_VIEW -> {
                target as FiltersType1View
                // The widget is refreshed before the listener sees the right button's action.
                // Tracking runs afterwards, even when there is no listener.
                target.refresh()
                target.listener?.let { listener ->
                    val actionItemData = target.filterData?.rightButton?.clickAction
                    listener.onFilterType1RightButtonClicked(actionItemData)
                }
                AppHolder.atomicProvider?.helper?.track(target.filterData?.rightButton)
            }

            KIND_FILTERS_TYPE_3_VIEW -> {
                target as FiltersType3Snippet
                target.refresh()
            }

            KIND_FILTERS_TYPE_4_VIEW -> {
                target as FiltersType4Snippet
                target.refresh()
            }

            KIND_FILTERS_TYPE_5_VIEW -> {
                target as FiltersType5Snippet
                target.refresh()
            }

            else -> {
                // Every kind not matched above, including values outside 0..28, lands here. The
                // target is cast to FiltersType7Snippet, and its checkbox click is triggered.
                target as FiltersType7Snippet
                target.checkBox?.performClick()
            }
        }
    }

    /**
     * The kind values run contiguously from 0 to 28. TIME_WORD_SELECTED is not a kind; it is the
     * argument passed to onSwitched.
     */
    companion object {
        private const val KIND_FEED_SNIPPET_TYPE_14 = 0
        private const val KIND_FEED_SNIPPET_TYPE_3 = 1
        private const val KIND_FEED_SNIPPET_TYPE_9 = 2
        private const val KIND_FEEDBACK_SNIPPET_RATE_V2 = 3
        private const val KIND_FEEDBACK_SNIPPET_MEDIA = 4
        private const val KIND_REVIEW_DISPLAY = 5
        private const val KIND_BUTTON_VIEW = 6
        private const val KIND_STEPPER_V3 = 7
        private const val KIND_COLLAPSIBLE_VIEW_HOLDER = 8
        private const val KIND_OTP = 9
        private const val KIND_TV_SWITCH = 10
        private const val KIND_DATE_PICKER_VIEW_HOLDER = 11
        private const val KIND_ACCORDION_SNIPPET_VIEW_HOLDER = 12
        private const val KIND_ZACCORDION_SNIPPET_TYPE_11 = 13
        private const val KIND_ZACCORDION_SNIPPET_TYPE_13 = 14
        private const val KIND_ZACCORDION_SNIPPET_TYPE_14 = 15
        private const val KIND_ZACCORDION_SNIPPET_TYPE_3_VIEW_HOLDER = 16
        private const val KIND_ADD_RATING_SNIPPET_TYPE_3_VIEW_HOLDER = 17
        private const val KIND_ZTYTPE5_SNIPPET = 18
        private const val KIND_ZTYTPE1_SNIPPET = 19
        private const val KIND_ZTYTPE5_SNIPPET_DATA_TYPE_2 = 20
        private const val KIND_CRYSTAL_SNIPPET_TYPE_10 = 21
        private const val KIND_CRYSTAL_SNIPPET_TYPE_2_V2 = 22
        private const val KIND_DROPDOWN_SNIPPET_VIEW = 23
        private const val KIND_SEARCH_COLLAPSE_VIEW = 24
        private const val KIND_FILTERS_TYPE_1_VIEW = 25
        private const val KIND_FILTERS_TYPE_3_VIEW = 26
        private const val KIND_FILTERS_TYPE_4_VIEW = 27
        private const val KIND_FILTERS_TYPE_5_VIEW = 28
        private const val TIME_WORD_SELECTED = 1
    }

}
