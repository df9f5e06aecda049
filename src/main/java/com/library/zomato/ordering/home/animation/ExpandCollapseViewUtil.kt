package com.library.zomato.ordering.home.animation

import android.view.View

/** Expands [view] to [viewHeight] or collapses it to [collapsedHeight] (hidden at 0). */
class ExpandCollapseViewUtil(private val view: View) {
    var viewHeight: Int = 0
    var collapsedHeight: Int = 0

    fun setExpanded(expanded: Boolean) {
        val height = if (expanded) viewHeight else collapsedHeight
        view.visibility = if (height > 0) View.VISIBLE else View.GONE
        view.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }
}
