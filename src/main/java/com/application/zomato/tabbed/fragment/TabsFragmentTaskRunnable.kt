/*
 * Runs one of two delayed UI steps on a TabsFragment. With taskType 0, it swaps the search bar
 * from its edit field to a stopped hint flipper and schedules the next hint step on
 * hintFlipHandler after hintFlipDelay. Any other value plays a one-second shine sweep over
 * shineView, unless the fragment has stopped the shine or has no shineView.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.SwitchingAnimatorUpdateListener
import com.zomato.commons.helpers.ResourceUtils

class TabsFragmentTaskRunnable(@JvmField val fragment: TabsFragment, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        if (this.taskType != 0) {
            if (!this.fragment.isShineStopped) {
                val view = this.fragment.shineView
                if (view != null) {
                    val tabsFragment = this.fragment
                    // The animator runs from 0 to the view's current height, so a view not yet
                    // laid out (height 0) produces no movement. It is stored in shineAnimator
                    // before start, so the fragment and its listener can reach it.
                    val valueAnimatorOfInt = ValueAnimator.ofInt(0, view.height)
                    valueAnimatorOfInt.duration = 1000L
                    valueAnimatorOfInt.addUpdateListener(SwitchingAnimatorUpdateListener(tabsFragment, 2))
                    valueAnimatorOfInt.addListener(TabsFragment.ShineAnimationListener(tabsFragment))
                    tabsFragment.shineAnimator = valueAnimatorOfInt
                    val view2 = tabsFragment.shineView
                    view2?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
                    val valueAnimator = tabsFragment.shineAnimator
                    valueAnimator?.start()
                    val view3 = tabsFragment.shineView
                    if (view3 != null) {
                        view3.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // Each search bar part is looked up again and skipped when null. A missing search bar
            // turns all four steps into no-ops, but the next hint step is still posted.
            val vSearchBar = this.fragment.searchBar
            val editText: View? = vSearchBar?.editText
            if (editText != null) {
                editText.visibility = View.GONE
            }
            val vSearchBar2 = this.fragment.searchBar
            val editTextFrameLayout: View? = vSearchBar2?.editTextFrameLayout
            if (editTextFrameLayout != null) {
                editTextFrameLayout.visibility = View.GONE
            }
            val vSearchBar3 = this.fragment.searchBar
            val viewFlipper: View? = vSearchBar3?.viewFlipper
            if (viewFlipper != null) {
                viewFlipper.visibility = View.VISIBLE
            }
            val vSearchBar4 = this.fragment.searchBar
            if (vSearchBar4 != null) {
                val viewFlipper2 = vSearchBar4.viewFlipper
                // The flipper is shown but stopped, so the hint stays fixed until the posted step
                // runs.
                viewFlipper2?.stopFlipping()
            }
            this.fragment.hintFlipHandler.postDelayed(androidx.emoji2.text.DispatchRunnable(this.fragment, 6), this.fragment.hintFlipDelay)
        }
    }
}
