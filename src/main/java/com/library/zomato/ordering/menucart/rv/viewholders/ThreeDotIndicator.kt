/*
 * Draws a three-dot page indicator: it inflates promo_indicator into itself and styles each dot as
 * either highlighted (active color, wider) or plain (grey, defaultSize square).
 * setupTotalIndicatorCount hides dots for one or two pages and stores the count that highlightDot
 * reads to choose which visible dot to light, so it should be called first. highlightDot takes a
 * dot position from 1 to 3, not a page index. attachToViewPager maps pages onto those positions
 * and keeps them in step through a page-change listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ThreeDotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Used as every dot's height and as the width of each plain dot.
     */
    val defaultSize: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
    private val dotActiveWidth: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.size_7)
    private val dotCornerRadius: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    /**
     * This is mutable so setActiveBgColor can change it; a new color applies at the next styleDot
     * call, not to the dot already lit.
     */
    private var activeBgColor: Int = ResourceUtils.getColorFromAttr(R.attr.brandColor)
    private val inactiveBgColor: Int = ResourceUtils.getColor(R.color.sushi_grey_300)
    private val firstDot: View?
    private var secondDot: View? = null
    private var thirdDot: View? = null
    /**
     * This starts at 1, so until setupTotalIndicatorCount runs, highlightDot(1) lights the third
     * dot rather than the first.
     */
    private var totalIndicatorCount: Int = 1

    init {
        // The dots can only be looked up once the layout has been inflated.
        View.inflate(context, R.layout.promo_indicator, this)
        firstDot = findViewById(R.id.first_dot)
        secondDot = findViewById(R.id.second_dot)
        thirdDot = findViewById(R.id.third_dot)
        AtomicViewUtils.applyRoundedBackground(dotCornerRadius, ResourceUtils.getColorFromAttr(R.attr.brandColor), firstDot)
        AtomicViewUtils.applyRoundedBackground(dotCornerRadius, ResourceUtils.getColor(R.color.sushi_grey_300), secondDot)
        AtomicViewUtils.applyRoundedBackground(dotCornerRadius, ResourceUtils.getColor(R.color.sushi_grey_300), thirdDot)
    }

    fun setActiveBgColor(color: Int) {
        activeBgColor = color
    }

    /**
     * Any position other than 1, 2 or 3 changes nothing.
     */
    fun highlightDot(position: Int) {
        when (position) {
            1 -> {
                // With one dot only the third is visible, so it carries the highlight.
                styleDot(firstDot, totalIndicatorCount != 1)
                styleDot(secondDot, false)
                styleDot(thirdDot, totalIndicatorCount == 1)
            }
            2 -> {
                styleDot(firstDot, false)
                styleDot(secondDot, true)
                styleDot(thirdDot, false)
            }
            3 -> {
                styleDot(firstDot, false)
                // With two pages the third dot is GONE, so the last page lights the second dot.
                if (totalIndicatorCount == 2) {
                    styleDot(secondDot, true)
                    styleDot(thirdDot, false)
                } else {
                    styleDot(secondDot, false)
                    styleDot(thirdDot, true)
                }
            }
        }
    }

    /**
     * The color is always reapplied, but the layout params, with height reset to defaultSize, are
     * reassigned only when the width differs, which avoids a relayout when nothing changes.
     */
    fun styleDot(dot: View?, highlighted: Boolean) {
        dot?.let {
            AtomicViewUtils.applyRoundedBackground(dotCornerRadius, if (highlighted) activeBgColor else inactiveBgColor, dot)
            val dotLayoutParams = dot.layoutParams
            dotLayoutParams?.let { layoutParams ->
                val width = if (highlighted) dotActiveWidth else defaultSize
                val height = defaultSize
                if (width != layoutParams.width) {
                    layoutParams.height = height
                    layoutParams.width = width
                    dot.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Any other count, including 0, is stored as 3 and hides nothing.
     */
    fun setupTotalIndicatorCount(totalCount: Int) {
        when (totalCount) {
            1 -> {
                totalIndicatorCount = 1
                firstDot?.visibility = View.GONE
                secondDot?.visibility = View.GONE
            }
            2 -> {
                totalIndicatorCount = 2
                thirdDot?.visibility = View.GONE
            }
            else -> totalIndicatorCount = 3
        }
    }

    private var pagerListener: ViewPager.OnPageChangeListener? = null
    private var attachedPager: ViewPager? = null

    /**
     * Follows [viewPager]'s pages from [position] on: its first page lights dot 1, its last dot 3
     * and every other page dot 2. Attaching again replaces the earlier pager.
     */
    fun attachToViewPager(viewPager: ViewPager, position: Int) {
        val count = viewPager.adapter?.count ?: 0
        setupTotalIndicatorCount(count)
        // This maps a page to a dot. With 5 pages, page 0 gives 1, page 4 gives 3 and pages 1 to 3
        // give 2. With 2 pages, page 1 gives 3, which highlightDot shows on the second dot.
        val dotOf = { page: Int -> if (page <= 0) 1 else if (page >= count - 1) 3 else 2 }
        // Unhooks the earlier pager so that only the newest one drives the dots.
        pagerListener?.let { attachedPager?.removeOnPageChangeListener(it) }
        attachedPager = viewPager
        pagerListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = highlightDot(dotOf(position))
        }.also { viewPager.addOnPageChangeListener(it) }
        // onPageSelected fires only on later page changes, so the starting position is lit here.
        highlightDot(dotOf(position))
    }

    /** Lights the first dot again, as when the pager starts over. */
    fun reset() = highlightDot(1)
}
