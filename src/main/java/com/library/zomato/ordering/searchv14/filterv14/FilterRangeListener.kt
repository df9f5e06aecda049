package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZRangeBar

/** Keeps the filter screen's range and its text in step with the range bar as the user drags it. */
class FilterRangeListener(
    private val fragment: FilterV14Fragment,
    private val filterItems: List<FilterObject.FilterItem>?,
) : ZRangeBar.RangeListener {
    override fun onRangeChanged(start: Int, end: Int) {
        fragment.rangeStart = start
        fragment.rangeEnd = end
        fragment.rangeValueText?.text = FilterV14Fragment.getRangeText(filterItems, end - 1, filterItems?.size ?: 0)
    }
}

/** The name the other range dispatcher gives [FilterRangeListener]. */
typealias RangeChangeListener = FilterRangeListener
