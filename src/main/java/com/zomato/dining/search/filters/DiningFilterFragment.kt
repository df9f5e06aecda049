package com.zomato.dining.search.filters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZRangeBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.ui.android.utils.ViewUtils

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

    /** The sheet, its list of filters and its bottom bar; the sheet is at most [maxSheetHeight] high. */
    var sheetView: View? = null
    var filtersRecyclerView: RecyclerView? = null
    var bottomContainer: View? = null

    /** The list under its second name, and the range bar's container. */
    val recyclerView: RecyclerView?
        get() = filtersRecyclerView
    var rangeBarContainer: View? = null
    val rangeContainer: View?
        get() = rangeBarContainer

    /** The distance bar: its title, the bar, the item chosen on it and that item's text. */
    var titleTextView: TextView? = null
    var rangeBar: ZRangeBar? = null
    var selectedItem: FilterObject.FilterItem? = null
    var selectedValueTextView: TextView? = null
    var typeface: Typeface? = null

    /** The sheet's peek height: its content's height, at most [maxSheetHeight]. */
    fun getPeekHeight(): Int = (sheetView?.height ?: 0).coerceAtMost(maxSheetHeight())

    fun maxSheetHeight(): Int = (ViewUtils.getDeviceHeight() * 0.8).toInt()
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
