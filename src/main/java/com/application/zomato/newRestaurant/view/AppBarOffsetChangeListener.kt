package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.updateMargins

/**
 * Follows the app bar under the header video: once it is scrolled fully up the expand arrow is
 * flipped and the arrow and video title take the collapsed margin ([ResMenuCartActivity.expandedOffset]);
 * anywhere else they take [ResMenuCartActivity.bottomPadding] with the arrow upright.
 */
class AppBarOffsetChangeListener(private val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    private var lastMargin: Int? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.appBarOffset = verticalOffset.toFloat()
        val range = appBarLayout?.totalScrollRange ?: return
        val collapsed = range > 0 && -verticalOffset >= range
        val margin = if (collapsed) activity.expandedOffset else activity.bottomPadding
        activity.binding?.expandArrow?.rotation = if (collapsed) 180f else 0f
        // Setting a margin lays the app bar out again, which calls this again: only a new margin is set.
        if (margin == lastMargin) return
        lastMargin = margin
        activity.binding?.expandArrow?.updateMargins(null, null, null, margin)
        activity.binding?.videoTitle?.updateMargins(null, null, null, margin)
    }
}
