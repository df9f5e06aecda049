package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZRangeBar

/**
 * Keeps the dining filter sheet's chosen item and its text in step with its single-thumb bar: tick N picks the
 * N-th filter item; [firstKey] is the key of the bar's first item.
 */
class FilterRangeListener(
    private val filterItems: List<FilterObject.FilterItem>?,
    private val fragment: DiningFilterFragment,
    val firstKey: String,
) : ZRangeBar.SingleRangeListener {
    override fun onValueChanged(value: Int) {
        val item = filterItems?.getOrNull(value - 1) ?: return
        fragment.selectedItem = item
        fragment.selectedValueTextView?.text = (item.textData?.text ?: "") + " +"
    }
}
