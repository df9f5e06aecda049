/*
 * Keeps the home header in step with the sticky header container. On a hide signal, it repaints
 * the sticky background and sets the header's elevation. On a position change, it lets the
 * fragment handle the new position and then stores it on the fragment.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.sticky.StickyHeadContainer

class StickyHeaderListener(val fragment: HomeListFragment) : StickyHeadContainer.StickyListener {

    override fun onStickyChange(hide: Boolean) {
        // A false hide signal changes nothing. The elevation is sushi_spacing_nano only when the
        // fragment asks for sticky elevation, and zero otherwise.
        if (hide) {
            fragment.stickyHeaderBackgroundView?.setBackgroundColor(fragment.getStickyHeaderBackgroundColor())
            if (fragment.shouldShowStickyElevation()) {
                fragment.headerContainer?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
            } else {
                fragment.headerContainer?.elevation = ResourceUtils.getDimension(R.dimen.dimen_0)
            }
        }
    }

    override fun onStickyPositionChanged(adapterPosition: Int) {
        // handleStickyHeaderChange runs before this call writes stickyHeaderPosition, so the field
        // has not yet been set to adapterPosition by this listener when it runs.
        fragment.handleStickyHeaderChange(adapterPosition, false)
        fragment.stickyHeaderPosition = adapterPosition
    }
}
