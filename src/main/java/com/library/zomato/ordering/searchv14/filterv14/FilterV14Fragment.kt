package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.widget.TextView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZRangeBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.utils.FilterUtilsHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

/**
 * The search filter sheet; its apply button tracks the action and applies what [filterDataSource] holds, and its
 * Clear all applies the model's default filters (or none) through [filterUtils].
 */
class FilterV14Fragment : BottomSheetDialogFragment() {

    interface FilterDataSource {
        fun onApply()

        /** The filters a reset leaves applied for the model [modelId]. */
        fun getDefaultFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    /** The filters' model (which sheet of filters this is). */
    class FilterContainer(private val modelID: String?) {
        fun getModelID(): String? = modelID
    }

    var filterDataSource: FilterDataSource? = null
    var filterContainer: FilterContainer? = null
    var modelId: String? = null
    var filterUtils: FilterUtilsHolder.FilterUtils? = null

    /** Whether Clear all resets the filters to the model's defaults (or clears them outright). */
    var resetToDefaults: Boolean = true

    fun shouldResetToDefaults(): Boolean = resetToDefaults
    var lastFilterAction: FilterV14Tracker.FilterAction? = null

    /** The sheet's content: the filter list over the bottom container with the apply button. */
    var contentView: View? = null
    var recyclerView: RecyclerView? = null
    var bottomContainer: View? = null

    /** The price range bar: its container, title, bar and the text of the range chosen (ticks [rangeStart]..[rangeEnd], 0 unset). */
    var rangeBarContainer: View? = null
    var rangeTitle: TextView? = null
    var rangeBar: ZRangeBar? = null
    var rangeValueText: TextView? = null
    var rangeStart: Int = 0
    var rangeEnd: Int = 0
    var typeface: Typeface? = null

    /** The range bar's container, title and chosen range under the names the range dispatcher uses. */
    val rangeContainer: View?
        get() = rangeBarContainer
    val titleTextView: TextView?
        get() = rangeTitle
    val selectedRangeTextView: TextView?
        get() = rangeValueText

    /** The sheet's peek height: its content's height, at most [maxSheetHeight]. */
    fun getPeekHeight(): Int = (contentView?.height ?: 0).coerceAtMost(maxSheetHeight())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        bottomContainer = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomContainer)
        }.also { contentView = it }
    }

    /** The sheet is at most 90% of the screen's height. */
    fun maxSheetHeight(): Int = (AtomicViewUtils.getScreenHeight() * 0.9f).toInt()

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) {
        lastFilterAction = action
    }

    companion object {
        /** The label of the filter item at [index] (0-based) of [itemsSize]; empty outside them. */
        fun getRangeText(filterItems: List<FilterObject.FilterItem>?, index: Int, itemsSize: Int): String =
            if (index !in 0 until itemsSize) "" else filterItems?.getOrNull(index)?.textData?.text.orEmpty()

        /** The labels of the filter items at [startIndex] and [endIndex] (0-based), as "start - end". */
        fun getSelectedRangeText(filterItems: List<FilterObject.FilterItem>?, startIndex: Int, endIndex: Int): String {
            val size = filterItems?.size ?: 0
            return getRangeText(filterItems, startIndex, size) + " - " + getRangeText(filterItems, endIndex, size)
        }
    }
}
