package com.zomato.dining.zomatoPayV3.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * As the pay cart's header collapses, its toolbar moves in by up to [hPadding] on each side; once
 * fully collapsed, the sticky toolbar shows in its place.
 */
class AppBarOffsetChangedListener(
    private val hPadding: Int,
    private val fragment: Fragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val root = fragment.view ?: return
        val range = appBarLayout.totalScrollRange
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        val padding = (hPadding * fraction).toInt()
        root.findViewById<View>(R.id.toolbar)?.let { it.setPadding(padding, it.paddingTop, padding, it.paddingBottom) }
        root.findViewById<View>(R.id.sticky_toolbar)?.visibility = if (fraction >= 1f) View.VISIBLE else View.GONE
    }
}
