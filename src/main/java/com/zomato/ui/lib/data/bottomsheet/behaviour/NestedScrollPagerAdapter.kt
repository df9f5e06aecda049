/*
 * Hands nested scrolling to whichever pager page is primary, so only the visible page's scrolling
 * view reports nested-scroll events. Subclasses supply pages as in FragmentStatePagerAdapter, and
 * because setPrimaryItem is final the switch always runs after the base class records the primary
 * item.
 */
package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class NestedScrollPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Root of the latest primary page whose view is a ViewGroup; a page with a null or
     * non-ViewGroup view leaves it unchanged.
     */
    var fragmentView: ViewGroup? = null
        private set
    /**
     * Child that currently has nested scrolling enabled, and the one to disable on the next
     * switch.
     */
    private var nestedScrollingChild: NestedScrollingChild? = null

    /**
     * Keeps nested scrolling enabled only on the nested scrolling child of the given page's fragment view.
     */
    final override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val fragmentView = (`object` as? Fragment)?.view as? ViewGroup
        if (fragmentView != null) {
            this.fragmentView = fragmentView

            // Check if we have a nested scrolling child
            var child: NestedScrollingChild? = null
            // Only direct children are scanned and the first match wins, so a deeper scrolling
            // view is missed.
            for (i in 0 until fragmentView.childCount) {
                val childView = fragmentView.getChildAt(i)
                if (childView is NestedScrollingChild) {
                    child = childView
                    break
                }
            }
            // setPrimaryItem repeats for the same page, so this skips needless toggling; a page
            // with no match disables the old child and stores null.
            if (child != nestedScrollingChild) {
                nestedScrollingChild?.setNestedScrollingEnabled(false)
                child?.setNestedScrollingEnabled(true)
                nestedScrollingChild = child
            }
        }
    }
}
