/*
 * Runnable that places a triangle pointer under an anchor view, or asks the fragment to hide the
 * curtain anchor when the anchor cannot be measured on screen. It does nothing once the fragment
 * is detached or its activity is finishing or destroyed.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.zomato.android.zcommons.tabbed.data.CurtainAnchorData
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.utils.setViewMargins

class TriangleAnchorTask(
    private val fragment: TabsFragment,
    private val anchorView: View,
    private val viewCoordinates: IntArray,
    private val anchorId: String,
    private val triangle: ZTriangle?,
    private val offset: Int,
) : Runnable {
    override fun run() {
        val location = viewCoordinates
        fragment.takeIf { it.isAdded }?.let { frag ->
            frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {

                // getLocationOnScreen writes into the coordinate array passed to the constructor,
                // so the caller's array is overwritten.
                anchorView.getLocationOnScreen(location)
                val isSearchCurtain = anchorId == CurtainAnchorData.AnchorPlacementViewId.LOCATION_TITLE.id
                // Point at the anchor's center, except for the location title where the start is used
                val widthOffset = if (!isSearchCurtain) {
                    anchorView.measuredWidth / 2
                } else {
                    0
                }

                // An x of 0 or less, a zero measured width, or a view that is not VISIBLE all
                // count as not laid out and hide the anchor.
                if (location[0] > 0 &&
                    anchorView.measuredWidth > 0 &&
                    anchorView.visibility == View.VISIBLE
                ) {
                    if (triangle != null) {
                        val triangleMargin = offset / 2
                        // The margin moves the triangle's start so that its middle sits on the
                        // target point. For example, x = 100, width = 60 and offset = 20 give 100
                        // + 30 - 10 = 120. For the location title, the result is 100 - 10 = 90.
                        val marginStart = location[0] + widthOffset - triangleMargin
                        triangle.setViewMargins(marginStart)
                    }
                } else {
                    frag.hideCurtainAnchor()
                }
            }
        }
    }
}
