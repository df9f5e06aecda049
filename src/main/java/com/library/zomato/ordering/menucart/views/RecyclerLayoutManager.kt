package com.library.zomato.ordering.menucart.views

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Grid layout manager that keeps the span config behaviour but never runs predictive item animations
 * (S0 in the shrunk build).
 */
class RecyclerLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    itemProvider: SpanLayoutConfigGridLayoutManager.ItemProvider?
) : SpanLayoutConfigGridLayoutManager(context, spanCount, orientation, itemProvider) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
