package com.application.zomato.newRestaurant.view

import android.view.View

/**
 * The expand arrow under the header video: upright (expanded) it collapses the app bar to
 * [collapsedOffset]; flipped (collapsed) it expands it back to 0. Both move smoothly.
 */
class ExpandArrowClickListener(private val activity: ResMenuCartActivity, private val collapsedOffset: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val collapsed = activity.binding?.expandArrow?.rotation == 180f
        activity.animateAppBarOffset(if (collapsed) 0 else collapsedOffset, true)
    }
}
