package com.zomato.dining.resPageV2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** Scrolls the page's list until the target row is at the top, below the fragment's spacing. */
class ResPageV2SmoothScroller(
    private val fragment: ResPageV2Fragment,
    @Suppress("UNUSED_PARAMETER") container: Container,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + fragment.miniSpacing
}
