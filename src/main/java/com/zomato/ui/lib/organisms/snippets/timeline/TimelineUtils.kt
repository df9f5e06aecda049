package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

/** Helpers of the timeline and accordion snippets. */
object TimelineUtils {
    /** Turns an expand arrow up when [expanded], down otherwise. */
    @JvmStatic
    fun setExpandedIcon(icon: View, expanded: Boolean) {
        icon.rotation = if (expanded) 180f else 0f
    }
}
