/*
 * Routes a click to one of many screens, sheets, dialogs and views, chosen by an integer case
 * index fixed when the listener is built. Each case casts the stored target to the type it
 * expects, so the index and target must match at construction, or the cast throws
 * ClassCastException on click. Most cases hand off to methods or listeners of the target. A few
 * carry their own logic: gating a preference save, working out the selected sort type for filters,
 * and checking form fields before submitting. Any index outside 0 to 28, negative ones included,
 * falls through to the app update dialog case.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.View

import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemView
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ZCheckableStripWithImageV3
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.library.zomato.ordering.zomatoAwards.fab.ZomatoAwardsFab
import com.pinelabs.pineperks.screens.activities.CardWebView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.popups.AlertPopupViewHolder
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldPayloads
import io.perfmark.AppHolder

import kotlin.Pair
import kotlin.collections.emptyList

/**
 * Click listener that runs one of several click handlers on [target], picked by [caseIndex].
 */
class ActionDispatchClickListener(
    val target: Any,
    val caseIndex: Int,
) : View.OnClickListener {
    /**
     * Only case 13 uses the clicked view; every other case ignores it.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> SpecialInstructionsBottomSheet.onActionButtonClicked(target as SpecialInstructionsBottomSheet)
            // Once the sheet has no activity, this case does nothing.
            1 -> (target as SpecialInstructionsBottomSheetV2).activity?.onBackPressed()
            2 -> (target as MenuButton).closeMenu()
            // The offer wall is closed before the tap is tracked with its source and no extra
            // fields.
            3 -> (target as OfferWallView).apply { closeOfferWall(); OrderingUikitTracker.trackEvent(source, "tap", null, null, null) }
            // Opens a restaurant search that leaves out excludedResId on hostActivity, if a
            // communicator is set. isHandled is set before dismiss, so it is already true while
            // the dialog is being dismissed.
            4 -> (target as OrderChangedDialogFragment).apply { Bundle().apply { putBoolean("searchRestaurants", true); putInt("BUNDLE_KEY_EXCLUDED_RESID", excludedResId) }.let { OrderSDK.getInstance().sdkCommunicator?.openSearch(hostActivity, it) }; isHandled = true; dialog?.dismiss() }
            5 -> (target as UserPreferenceBottomSheetFragment).apply {
                // Clicks are ignored while the progress bar is visible.
                if (progressBar.visibility != View.VISIBLE) {
                    val clickAction = bottomButton.currentData?.clickAction
                    // An api_call_on_tap action saves only when its data is ApiCallActionData, and
                    // then it passes the adapter's current items. With other data it does nothing.
                    // Any other action type, including a null action, goes to
                    // CrystalActionHandler.
                    if (clickAction?.actionType == "api_call_on_tap") {
                        (clickAction?.actionData as? ApiCallActionData)?.let { apiCallData -> viewModel?.savePreference(apiCallData, adapter?.items) }
                    } else {
                        CrystalActionHandler.handleAction(clickAction, activity)
                    }
                }
            }
            // The Apply action is tracked before the data source applies.
            6 -> (target as FilterV14Fragment).apply { trackFilterAction(FilterV14Tracker.FilterAction.Apply); filterDataSource?.onApply() }
            // A missing or inactive menu button closes through the cart helper, as does a null
            // communicator. Only an active menu button is closed itself.
            7 -> (target as SmartMenuFragment).apply { if (!(communicator?.getMenuButton()?.isActive ?: false)) { cartHelper.onCloseClicked() } else { communicator?.getMenuButton()?.closeMenu() } }
            8 -> (target as SmartMenuItemView).apply { listener?.onItemClicked(item) }
            // Tracks "1" and passes the top button's click action, which may be null, to the
            // listener. isButtonClicked is set before dismiss.
            9 -> (target as ClearCartBottomSheet).apply { trackAction("1"); listener?.onButtonClicked(sheetData?.topButton?.clickAction); isButtonClicked = true; dismiss() }
            // Mode 0 only checks an unchecked strip and never unchecks it. Mode 1 toggles both
            // ways. Any other mode ignores the click.
            10 -> (target as ZCheckableStripWithImageV3).apply { if ((mode == 0 && !isChecked) || mode == 1) { toggle() } }
            11 -> FragmentHelper.navigateBack(target as ZomatoAwardsResPageFragment)
            12 -> (target as ZomatoAwardsFab.FabController).onFabClicked(null)
            13 -> CardWebView.tf(target as CardWebView, view)
            // callbackRef is read on each call, so a cleared reference skips both callbacks.
            // onDismissed comes before the empty range, and dismiss always runs.
            14 -> (target as DateRangePickerFragment).apply { viewModel.callbackRef.get()?.onDismissed(); viewModel.callbackRef.get()?.onDateRangeSelected(null, null); dismiss() }
            15 -> (target as ZBlurDialogFragment).dismiss()
            // With no adapter the sheet only dismisses, with no apply or tracking.
            16 -> (target as FiltersBottomSheet).apply {
                val filterAdapter = adapter
                if (filterAdapter != null) {
                    val applyListener = filterListener
                    val items = filterAdapter.items
                    if (applyListener != null) {
                        val selectedFilters = viewModel.extractSelectedFilters(items)
                        val appliedFilters = viewModel.extractAppliedFilters(items)
                        // Null items give NONE without searching for a sort list.
                        val sortingType = if (items == null) FilterSortingType.NONE else {
                            // If no horizontal list has listType sort_by, sortRvData is null and
                            // the type stays NONE.
                            val sortIndex = items.indexOfFirst { it is HorizontalRvData && it.listType == "sort_by" }
                            val sortRvData = if (sortIndex == -1) null else ListUtils2.getItemAt(sortIndex, items) as? HorizontalRvData
                            val pills = sortRvData?.horizontalListItems
                            var type = FilterSortingType.NONE
                            if (pills != null) {
                                // The first applied pill sets the type. For pills [unapplied,
                                // applied with id X, ...], the type comes from X. If a pill
                                // carries no FilterItem, the scan stops at that pill, so applied
                                // pills after it are not seen.
                                for (pill in pills) {
                                    // A pill without a filter item means no sorting is selected
                                    val filterItem = ((pill as? PillRenderer.PillData)?.data as? FilterObject.FilterItem) ?: break
                                    if (filterItem.isApplied) {
                                        type = FilterSortingType.Companion.fromId(filterItem.filterID)
                                        break
                                    }
                                }
                            }
                            type
                        }
                        // The source falls back to "source_not_found" when the view model has
                        // none.
                        applyListener.onFilterBottomSheetApplied(selectedFilters, appliedFilters, sortingType, viewModel.source ?: "source_not_found")
                    }
                    val initialFilters = viewModel.initialFilters
                    // Applied filters are extracted again from the same items for tracking. This
                    // runs whether or not the apply listener exists.
                    val trackingValues = viewModel.mapToTrackingValues(viewModel.extractAppliedFilters(items))
                    filterListener?.trackBottomSheetFilterApplyEvent(viewModel.trackingKey, initialFilters ?: emptyList(), trackingValues, viewModel.source ?: "source_not_found")
                    val actionButton2 = viewModel.filterContainer?.actionButton2
                    // The bottom button click is tracked only when actionButton2 exists.
                    if (actionButton2 != null) { filterListener?.trackBottomButtonClicked(actionButton2) }
                }
                // Runs on every path, including the one with no adapter.
                dismiss()
            }
            17 -> (target as BaseGenericFormActivity).apply {
                // Because apply is inline, this return leaves onClick itself. It skips the rest
                // once the activity is finishing or destroyed.
                if (this@apply.isFinishing || this@apply.isDestroyed) { return }
                KeyboardHelper.hideKeyboard(this@apply)
                AtomicInitHolder.provider?.getTrackingHelper()?.trackClick(this@apply.viewModel.formData())
                // Finds the first FormFieldDataType2 whose isValid is exactly false, so a null
                // isValid counts as valid. For [header, valid field, invalid field] it returns 2.
                val invalidIndex = (0 until (adapter?.items?.size ?: 0)).firstOrNull { index -> val item = adapter?.items?.let { items -> CommonsHelper.getItem(index, items) }; item is FormFieldDataType2 && item.isValid == false }
                if (invalidIndex != null) {
                    // Only that first invalid field gets the ShowError payload, and submission
                    // stops.
                    adapter?.notifyItemChanged(invalidIndex, FormFieldPayloads.Validation.ShowError(true))
                    return
                }
                // With every field valid, the bottom button's click action from the current form
                // response is handled, if it exists.
                this@apply.viewModel.formResponse.value?.response?.bottomButton?.buttonData?.clickAction?.let { handleClickAction(it) }
            }
            18 -> (target as GenericFormBottomSheet).onSubmitClicked()
            // The click is tracked only when a footer button exists and its click tracking is not
            // disabled. A "dismiss" action type closes the dialog. Any other type, including null,
            // goes to the listener.
            19 -> (target as GenericSnippetDialogFragment).apply { val footerButton = dialogData?.footer?.bottomButton; if (footerButton != null && !footerButton.disableClickTracking()) { AppHolder.atomicProvider?.getTrackingHelper()?.trackClick(dialogData?.footer?.bottomButton) }; val actionType = dialogData?.footer?.bottomButton?.clickAction?.actionType; if (actionType == "dismiss") { dismiss() } else { listener?.onFooterButtonClicked(dialogData?.footer?.bottomButton?.clickAction) } }
            20 -> (target as AlertPopupViewHolder).apply { dismissCallback?.onDismissed() }
            // The target is any zero-argument function, and its result is discarded.
            21 -> (target as Function0<*>).invoke()
            // Pops the child back stack only when child fragments exist. It then resets the back
            // button state, refreshes the header from the current LiveData value and notifies the
            // view model.
            22 -> (target as V2FiltersBottomSheetFragment).apply { if (childFragmentManager.fragments.size > 0) { childFragmentManager.popBackStack() }; updateBackButtonState(false); viewModel?.updateHeaderAndFooterStateLD?.value?.let { updateHeader(it.header) }; viewModel?.onBackButtonClicked() }
            23 -> (target as WebViewActivity).onBackPressed()
            // The reported position is the pager's current item minus one, so item 3 reports 2. It
            // is tracked only when the current story is a ZStoryFragmentType4. finish runs even
            // when the pager is null.
            24 -> (target as ZStoriesActivity).apply { pager?.currentItem?.let { currentItem -> val position = currentItem - 1; ((current as? ZStoriesParentFragment)?.currentStoryFragment as? ZStoryFragmentType4)?.let { story -> AppHolder.atomicProvider?.getTrackingHelper()?.trackEvent(BaseTrackingData.Companion.fromTrackingDataList(story.storyData?.trackingDataList), "tap4", mapOf(Pair("var4", position))) } }; finish() }
            // The interaction flag is set and the animation flag cleared before the progress
            // animator is cancelled.
            25 -> (target as ZStoryFragmentType1).apply { this.isUserInteracted = true
    this.isAnimationRunning = false
    progressAnimator?.cancel() }
            26 -> (target as ZStoryFragmentType3).onStoryTapped()
            27 -> (target as ZStoryFragmentType5).apply { progressListener?.onStoryClicked(storyData) }
            28 -> (target as ZStoryFragmentType6).apply { progressListener?.onStoryClicked(storyData) }
            else -> (target as AppUpdateDialogActivity).onBackPressed()
        }
    }
}
