/*
 * Defines the filter sheet's contract and shared state. FilterListener receives the applied
 * filters, the selected ids and the sorting type, along with tracking calls. ViewModel holds the
 * source, tracking key, initial filters and button container. It also derives the applied
 * selection from a list of rows. The adapter, listener and viewModel are the fields the sheet's
 * code works through.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The filter sheet: pill rows of filters; its apply button hands what is applied to [filterListener]. */
class FiltersBottomSheet : BottomSheetDialogFragment() {

    interface FilterListener {
        fun onFilterBottomSheetApplied(selectedFilters: List<String>, appliedFilters: List<FilterObject.FilterItem>, sortingType: FilterSortingType, source: String)

        fun trackBottomSheetFilterApplyEvent(trackingKey: String?, initialFilters: List<String>, appliedValues: List<String>, source: String)

        fun trackBottomButtonClicked(button: ButtonData)
    }

    class FilterContainer(val actionButton2: ButtonData? = null)

    /**
     * A row counts only if it is a HorizontalRvData, and a pill counts only if its PillData.data
     * is a FilterItem. For example, pills A (applied), B and C (applied) give [A, C].
     * extractSelectedFilters then drops any of those with a null id.
     */
    class ViewModel(
        var source: String? = null,
        var trackingKey: String? = null,
        var initialFilters: List<String>? = null,
        var filterContainer: FilterContainer? = null,
    ) {
        /** The filter items of every pill row that are applied now. */
        fun extractAppliedFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> =
            items.orEmpty().flatMap { (it as? HorizontalRvData)?.horizontalListItems.orEmpty() }
                .mapNotNull { (it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem }
                .filter { it.isApplied }

        /** The ids of the applied filters. */
        fun extractSelectedFilters(items: List<UniversalRvData>?): List<String> =
            extractAppliedFilters(items).mapNotNull { it.filterID }

        /**
         * Returns the ids of the given filters in their order. Filters without an id are left out,
         * so the result can be shorter than the input.
         */
        fun mapToTrackingValues(appliedFilters: List<FilterObject.FilterItem>): List<String> =
            appliedFilters.mapNotNull { it.filterID }
    }

    var adapter: UniversalAdapter? = null
    var filterListener: FilterListener? = null
    val viewModel: ViewModel = ViewModel()
}
