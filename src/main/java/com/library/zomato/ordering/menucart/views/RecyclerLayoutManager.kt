package com.library.zomato.ordering.menucart.views

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Grid layout manager that keeps the span config behaviour but overrides S0 to always return
 * false.
 */
class RecyclerLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    itemProvider: SpanLayoutConfigGridLayoutManager.ItemProvider?
) : SpanLayoutConfigGridLayoutManager(context, spanCount, orientation, itemProvider) {
    override fun S0(): Boolean {
        return false
    }
}
