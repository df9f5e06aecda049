/*
 * Holds one ViewPager whose page turns run at a scaled speed. Reflection swaps the pager's private
 * scroller for one that scales each scroll's duration.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A pager snippet: its [viewPager] turns a page [ScrollDurationViewPager.scrollDurationFactor] times slower than usual. */
open class ViewPagerSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class ScrollDurationViewPager(context: Context) : ViewPager(context) {
        var scrollDurationFactor: Double = 1.0

        init {
            runCatching {
                // If the field is missing or blocked, runCatching swallows the failure and pages
                // turn at normal speed.
                val field = ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
                field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                    // The factor is read at each scroll, so a later change applies. For example,
                    // 250 ms at factor 2.0 becomes 500 ms.
                    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
                        super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
                })
            }
        }
    }

    val viewPager = ScrollDurationViewPager(context).also { addView(it) }
}
