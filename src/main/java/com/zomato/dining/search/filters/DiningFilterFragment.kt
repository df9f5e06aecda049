package com.zomato.dining.search.filters

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.dining.search.tracking.DiningFilterTracker

/**
 * The dining search's filter sheet: Apply applies the filters chosen, Clear all applies the
 * model's reset selection (or none) and closes the sheet.
 */
class DiningFilterFragment : BottomSheetDialogFragment() {

    /** The filters' model (which sheet of filters this is). */
    class FilterContainer(val modelID: String?)

    interface FilterInteraction {
        /** The selection a reset leaves for the model (its fixed filters). */
        fun getResetFilterItems(modelId: String?): List<String>?
    }

    interface FilterManager {
        fun applySelectedFilters(selectedFilters: List<String>?)
    }

    interface DataSource {
        fun applyFilters()
    }

    var filterContainer: FilterContainer? = null
    var filterInteraction: FilterInteraction? = null
    var filterManager: FilterManager? = null
    var dataSource: DataSource? = null
    val defaultModelId: String = "dining_filters"

    /** Whether Clear all resets the filters to the model's selection (or clears them outright). */
    var resetFiltersOnClear: Boolean = true

    fun shouldResetFilters(): Boolean = resetFiltersOnClear

    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        DiningFilterTracker.trackFilterAction(action, filterContainer?.modelID ?: defaultModelId)
    }

    companion object DiningFilterCompanion {
        /** The companion under its default name, as the app's Java touch dispatcher reads it. */
        @JvmField
        val Companion: DiningFilterCompanion = this
    }
}
