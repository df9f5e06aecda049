package com.library.zomato.ordering.menucart.models

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem

/**
 * The menu's filters: those it offers ([availableFilters]) and those applied, published on
 * [appliedFiltersLiveData] when they are notified.
 */
class MenuFilter(
    val availableFilters: List<FilterItem>,
    appliedFilters: List<FilterObject>?,
    val isSearchFilter: Boolean
) {
    val appliedFilters: MutableList<FilterObject> = appliedFilters?.toMutableList() ?: mutableListOf()

    val appliedFiltersLiveData: MutableLiveData<List<FilterObject>> = MutableLiveData()

    val appliedFilterItems: List<FilterItem>
        get() = appliedFilters.filterIsInstance<FilterItem>()

    /**
     * Applies [filterItems] by their isApplied flag. Into [target] when one is given (this filter is
     * left alone, and [applyAll] counts every item as applied), else into this filter's own
     * applied list. Returns the list written.
     */
    fun updateAppliedFilters(
        filterItems: List<FilterItem>,
        target: MutableList<FilterObject>?,
        applyAll: Boolean
    ): MutableList<FilterObject> {
        val list = target ?: appliedFilters
        filterItems.forEach { item ->
            list.removeAll { (it as? FilterItem)?.filterID == item.filterID }
            if (applyAll || item.isApplied) list.add(item)
        }
        return list
    }

    /** Tells the observers of the applied filters that they changed. */
    fun notifyFiltersUpdated() {
        appliedFiltersLiveData.value = appliedFilters.toList()
    }
}
