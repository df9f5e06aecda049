/*
 * Answers the menu filter bottom sheet through MenuFilterCallback, working on the filter state,
 * menuMap and menuInfo held by repo and on the filter config from dataCurator. Applying sections
 * pushes each section's items into repo.menuFilter and then notifies once. Counting builds a
 * temporary MenuFilter for a candidate selection and tests every menuMap entry against it.
 * getDisbledFiltersAfterApply reuses that count, one full menu scan per candidate filter, to list
 * filters that would leave no dishes. The tracking overrides forward their arguments to
 * MenuTrackingImpl or OrderingUikitTracker.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.filter.MenuFilterCallback
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.filter.MenuFilterUtilsHelper
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.MenuCartView
import com.library.zomato.ordering.menucart.tracking.FilterTrackingCallback
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.ui.atomiclib.data.button.ButtonData

class MenuFilterController(
    val dataCurator: MenuDataCurator,
    val repo: MenuCartView
) : MenuFilterCallback {

    override fun applyFilterSections(
        filterSections: List<FilterSections>?,
        trackingCallback: FilterTrackingCallback?
    ) {
        // Sections with a null item list are skipped; if repo.menuFilter is null, neither the
        // updates nor the notify run.
        filterSections?.forEach { section ->
            val filterItems = section.filterItemList ?: return@forEach
            repo.menuFilter?.updateAppliedFilters(filterItems, null, false)
        }
        // Notified once after all sections are pushed, so listeners see a single update however
        // many sections were applied.
        repo.menuFilter?.notifyFiltersUpdated()
    }

    /**
     * Only the "menu_search" tracker skips conversion; any other value, including null, returns
     * false.
     */
    override fun avoidConvertingFilterToAdapterList(tracker: String?): Boolean =
        tracker == "menu_search"

    override fun getBottomSheetFilterResultCount(
        availableFilterList: List<FilterItem>,
        appliedFilterList: List<FilterItem>,
        appliedFilter: Boolean
    ): Int {
        var size = 0
        // The applied list goes through repo.menuFilter.updateAppliedFilters, and the result
        // becomes the MenuFilter's second argument; with no menuFilter on repo, null is passed
        // instead.
        val menuFilter = MenuFilter(
            availableFilterList,
            repo.menuFilter?.updateAppliedFilters(
                appliedFilterList,
                emptyList<FilterObject>().toMutableList(),
                appliedFilter
            ),
            false
        )
        // Keys of menuMap are ignored and each matching value counts once, so the result is the
        // number of menu entries that survive this selection.
        repo.menuMap.forEach { (_, item) ->
            if (MenuFilterUtilsHelper.matchesFilter(
                    dataCurator.getMenuFilterConfig(),
                    item,
                    menuFilter,
                    menuInfo = repo.menuInfo,
                    shouldFilterCustomisation = repo.shouldFilterCustomisationItem()
                )
            ) {
                size++
            }
        }
        return size
    }

    /**
     * Worked case: currentList [A, B, C] and finalAppliedList [A]. A is skipped as applied, and C
     * is skipped if its option is OR. B is tested as [A, B], and if no dish matches, B's id is
     * returned as disabled.
     */
    override suspend fun getDisbledFiltersAfterApply(
        currentList: List<FilterItem>,
        finalAppliedList: List<FilterItem>
    ): List<String> =
        mutableListOf<String>().apply {
            // One scratch list is cleared and refilled for each candidate, so the count always
            // sees exactly the applied filters plus that one candidate.
            val mutableList = mutableListOf<FilterItem>()
            for (filter in currentList) {
                // Membership uses FilterItem equality, so an item equal to an applied one is never
                // tested.
                if (!finalAppliedList.contains(filter)) {
                    val itemOperator = MenuFilterCheckerImpl.getFilterOption(filter)
                    val objId = filter.filterID
                    // Sorting options are never disabled
                    if (itemOperator != FilterOptions.OR &&
                        objId != "price_hl" &&
                        objId != "price_lh" &&
                        objId != "rating_hl"
                    ) {
                        mutableList.clear()
                        mutableList.addAll(finalAppliedList)
                        mutableList.add(filter)
                        val list = mutableListOf<String>().apply {
                            mutableList.forEach {
                                it.filterID?.let { add(it) }
                            }
                        }
                        val filterID = filter.filterID
                        // currentList serves as the available list, and the candidate selection is
                        // counted as applied.
                        if (getBottomSheetFilterResultCount(currentList, mutableList, true) == 0) {
                            // A candidate without a filterID is never reported, even when it
                            // yields zero results.
                            if (filterID != null) {
                                add(filterID)
                            }
                        }
                    }
                }
            }
        }

    override fun isFilterVisible(filterItem: FilterItem): Boolean = !filterItem.isHidden

    override fun onBottomSheetFilterCleared(source: String) {
    }

    override fun onFilterBottomSheetApplied(
        availableFilterList: List<FilterItem>,
        appliedFilterList: List<FilterItem>,
        sortingType: FilterSortingType,
        source: String
    ) {
    }

    override fun onFilterItemClicked(item: FilterItem) {
        super.onFilterItemClicked(item)
    }

    override fun trackBottomButtonClicked(data: ButtonData) {
        super.trackBottomButtonClicked(data)
    }

    override fun trackBottomSheetFilterApplyEvent(
        locationId: String?,
        appliedFilterNames: List<String>,
        appliedFilterIDList: List<String>,
        source: String
    ) {
        MenuTrackingImpl.trackBottomSheetFilterApply(
            locationId, appliedFilterNames, appliedFilterIDList as ArrayList<String>, source
        )
    }

    override fun trackBottomSheetFilterClearAllEvent(
        locationId: String?,
        appliedFilterIDList: List<String>,
        source: String
    ) {
        MenuTrackingImpl.trackBottomSheetFilterClearAll(
            locationId, source, appliedFilterIDList as ArrayList<String>
        )
    }

    override fun trackBottomSheetFilterClosed(locationId: String?, source: String) {
        MenuTrackingImpl.trackBottomSheetFilterClosed(locationId, source)
    }

    override fun trackBottomSheetFilterTapEvent(
        locationId: String?,
        appliedFilterIDList: List<String>,
        previousAppliedIds: List<String>,
        groupIds: List<String>?,
        filterID: String,
        isApplied: Boolean,
        source: String
    ) {
        MenuTrackingImpl.trackBottomSheetFilterTap(
            locationId,
            appliedFilterIDList as ArrayList<String>,
            previousAppliedIds as ArrayList<String>,
            groupIds,
            filterID,
            isApplied,
            source
        )
    }

    override fun trackBottomSheetFiltersError(errorFilterDataNotFoundInit: String, source: String) {
        MenuTrackingImpl.trackBottomSheetFiltersError(errorFilterDataNotFoundInit, source)
    }

    override fun trackOrderSchedulingImpression(data: FilterItem) {
        // Only the item and the "impression" event type are sent; the other three arguments are
        // null.
        OrderingUikitTracker.trackFilterItemEvent(data, "impression", null, null, null)
    }
}
