package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.tabbed.data.Tab

/**
 * The home screen's bottom bar: one [TabView] per home tab, in the tabs' order, showing the tab's
 * title and its badge; the selected tab's view is marked selected.
 */
open class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /** The fonts of the tabs' texts, as the home response sets them; null until it does. */
    var tabConfig: NavigationBarConfig? = null

    /** Replaces the bar's tab views with one for each of [tabs]. */
    fun setTabs(tabs: List<Tab>) {
        removeAllViews()
        tabs.forEach { addView(TabView(context, it), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    /** Marks the tab view at [position] selected and every other one not. */
    fun setSelectedTab(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? TabView)?.isSelected = i == position
        }
    }

    /** A tab's animation on the bar: the view that plays it, told when its animation could not be loaded. */
    interface Listener {
        val animationView: View
        fun onAnimationFailed()
    }

    /** A tab of the bar: its badge above its title. */
    class TabView(context: Context, val tabData: Tab) : LinearLayout(context) {
        val badgeTextView = TextView(context)
        val titleTextView = TextView(context)

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(badgeTextView)
            addView(titleTextView)
            titleTextView.text = tabData.title?.text
            // The selected tab's title is red, the others grey.
            titleTextView.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(Color.rgb(0xE2, 0x37, 0x44), Color.GRAY)
                )
            )
            val badge = tabData.badgeTextData?.text
            badgeTextView.text = badge
            badgeTextView.visibility = if (badge.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
