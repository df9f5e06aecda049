/*
 * Declares everything the menu's filter sheet calls back into: applying filter sections, counting
 * results, finding filters that would empty the list, visibility checks, apply and clear events,
 * and tracking. Only the item-click and bottom-button hooks have default no-op bodies, so every
 * implementer must supply the rest.
 */
package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.menucart.tracking.FilterTrackingCallback
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The menu's filters: applying sections, counting what a set of filters leaves, which filters
 * would leave nothing, and tracking the filter sheet.
 */
interface MenuFilterCallback {
    fun applyFilterSections(filterSections: List<FilterSections>?, trackingCallback: FilterTrackingCallback?)
    fun avoidConvertingFilterToAdapterList(tracker: String?): Boolean
    /**
     * Returns the count for a given pair of available and applied filter lists; the appliedFilter
     * flag goes along with them.
     */
    fun getBottomSheetFilterResultCount(
        availableFilterList: List<FilterItem>,
        appliedFilterList: List<FilterItem>,
        appliedFilter: Boolean
    ): Int
    /**
     * Suspends, so callers must run it from a coroutine. Its result lists, as strings, the filters
     * reported disabled once finalAppliedList replaces currentList.
     */
    suspend fun getDisbledFiltersAfterApply(currentList: List<FilterItem>, finalAppliedList: List<FilterItem>): List<String>
    fun isFilterVisible(filterItem: FilterItem): Boolean
    fun onBottomSheetFilterCleared(source: String)
    fun onFilterBottomSheetApplied(
        availableFilterList: List<FilterItem>,
        appliedFilterList: List<FilterItem>,
        sortingType: FilterSortingType,
        source: String
    )
    /**
     * The default does nothing, so an implementer overrides it only when single filter taps
     * matter.
     */
    fun onFilterItemClicked(item: FilterItem) {}
    fun trackBottomButtonClicked(data: ButtonData) {}
    /**
     * Here and in the tracking calls below, locationId may be null, and a source string goes along
     * with each event.
     */
    fun trackBottomSheetFilterApplyEvent(locationId: String?, appliedFilterNames: List<String>, appliedFilterIDList: List<String>, source: String)
    fun trackBottomSheetFilterClearAllEvent(locationId: String?, appliedFilterIDList: List<String>, source: String)
    fun trackBottomSheetFilterClosed(locationId: String?, source: String)
    fun trackBottomSheetFilterTapEvent(
        locationId: String?,
        appliedFilterIDList: List<String>,
        previousAppliedIds: List<String>,
        groupIds: List<String>?,
        filterID: String,
        isApplied: Boolean,
        source: String
    )
    fun trackBottomSheetFiltersError(errorFilterDataNotFoundInit: String, source: String)
    fun trackOrderSchedulingImpression(data: FilterItem)
}
