package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Dots under a pager: one a page, at most [setMaxIndicatorCount] of them (the page past the last dot keeps the last
 * dot lit); the dot of the page shown is lit.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val defaultIndicatorCount: Int = 5

    private var maxIndicatorCount = defaultIndicatorCount
    private var viewPager: ViewPager? = null

    /** How the dots show; its scroll time is how long each page of a turning pager shows. */
    var indicatorConfig: IndicatorConfig? = null
        private set

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    fun setIndicatorConfig(config: IndicatorConfig) {
        indicatorConfig = config
    }

    fun setMaxIndicatorCount(count: Int) {
        maxIndicatorCount = count
        refresh()
    }

    fun attachToViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        refresh()
    }

    private fun refresh() {
        removeAllViews()
        val count = minOf(viewPager?.adapter?.count ?: 0, maxIndicatorCount)
        val size = AtomicViewUtils.dpToPx(6)
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        val lit = minOf(position, childCount - 1)
        for (i in 0 until childCount) getChildAt(i).setBackgroundColor(if (i == lit) Color.DKGRAY else Color.LTGRAY)
    }
}
