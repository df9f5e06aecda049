package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A pager (ViewPager2) over [viewPagerData]'s pages that can turn its pages by itself: [startAutoScroll]
 * posts [autoScrollRunnable] (the pager's auto-scroll step) after the given delay.
 */
class ZViewPagerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager: ViewPager2 = ViewPager2(context).also { addView(it) }

    var viewPagerData: ZViewPagerV2Data? = null

    /** The step that turns the page, posted by [startAutoScroll]. */
    var autoScrollRunnable: Runnable? = null

    /** The page on screen, within the data's pages. */
    val currentNormalisedPosition: Int
        get() {
            val count = viewPagerData?.items?.size ?: 0
            return if (count == 0) 0 else viewPager.currentItem % count
        }

    /** Scrolls the pager with a given duration. */
    class CustomViewPager2Methods(private val pager: ViewPager2) {

        /** Goes to [position]: dragged over [duration] ms when [smoothScroll], else at once. */
        fun scrollToPosition(position: Int, duration: Long, smoothScroll: Boolean) {
            val count = pager.adapter?.itemCount ?: 0
            if (count == 0) return
            val target = position % count
            if (!smoothScroll || pager.width == 0 || target < pager.currentItem) {
                pager.setCurrentItem(target, false)
                return
            }
            val distance = pager.width * (target - pager.currentItem)
            var dragged = 0
            val animator = ValueAnimator.ofInt(0, distance).setDuration(duration)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                if (pager.isFakeDragging) pager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (pager.isFakeDragging) pager.endFakeDrag()
                }
            })
            animator.start()
        }
    }

    val customViewPager2Methods: CustomViewPager2Methods = CustomViewPager2Methods(viewPager)

    /** Turns the page after [duration] ms (3 s without one). */
    fun startAutoScroll(duration: Long?) {
        val step = autoScrollRunnable ?: return
        removeCallbacks(step)
        postDelayed(step, duration ?: DEFAULT_AUTO_SCROLL_DURATION)
    }

    fun stopAutoScroll() {
        autoScrollRunnable?.let { removeCallbacks(it) }
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_AUTO_SCROLL_DURATION = 3000L
    }
}
