/*
 * Scrolls the menu list so a target item comes to rest a fixed spacing below the top edge. Once no
 * further scroll is needed, it triggers a section animation on that item through an adapter
 * payload.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuSectionAnimationPayload
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class AnimationSmoothScroller(
    private val fragment: BaseMenuCustomizationFragment,
    private val position: Int,
    context: Context?
) : LinearSmoothScroller(context) {
    override fun calculateDyToMakeVisible(view: View?, dy: Int): Int {
        // Adds the loose spacing to the start-aligned distance, so the item stops that many pixels
        // below the top. For example, if the item already sits 24 px down and the spacing is 24
        // px, super returns -24 and dt is 0.
        val dt = super.calculateDyToMakeVisible(view, dy) + fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        // Once the target is in place, play the section animation on it
        if (dt == 0) {
            AtomicViewUtils.runWithView(fragment.getRecyclerView()) {
                // Passing a payload asks the adapter for a partial rebind of just this position,
                // not a full rebind.
                fragment.getAdapter().notifyItemChanged(position, MenuSectionAnimationPayload())
            }
        }
        return dt
    }

    /**
     * -1 is LinearSmoothScroller's snap-to-start preference, which the start-aligned distance in
     * calculateDyToMakeVisible builds on.
     */
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
