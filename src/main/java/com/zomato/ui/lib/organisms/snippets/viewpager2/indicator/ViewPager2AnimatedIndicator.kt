/*
 * Draws a page indicator for a ViewPager2, with AnimatedDotDashIndicatorProvider as its provider
 * and an OverflowIndicatorManager holding a state for each position. Setting count rebuilds the
 * per-position size and animator arrays and a fresh manager. attachViewPager then registers a
 * callback whose onPageSelected forwards each transition to onPageChanged.
 * resetIndicatorAnimations copies sizes from the manager's states and restarts a timed animator
 * for the selected position, which invalidates the view on every frame. The width comes from
 * spacing, maximum size and the shown count, and onMeasure imposes it together with the provider's
 * height.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.StyleableAttrs
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorSizeProvider
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicatorManager
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.getItemAtIndex
import kotlin.math.abs
import kotlin.math.min

class ViewPager2AnimatedIndicator @JvmOverloads constructor(context: Context, private val attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ViewPager2OverflowIndicator(context, attributeSet, defStyleAttr) {

    /**
     * init and setIndicatorConfig assign this same value again.
     */
    override var indicatorType: Int = 4

    /**
     * Read only when count is assigned and when the width is computed, so change it before setting
     * count.
     */
    var maxIndicatorShownCount = 12

    override var count: Int = 0
        set(value) {
            field = value
            // A count of 0 or 1 only hides the view and leaves the earlier arrays and manager in
            // place.
            if (value <= 1) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                // Both arrays are sized to count so they can be indexed directly by position.
                indicatorSizes = IntArray(value)
                indicatorAnimators = Array(value) { ValueAnimator() }
                val overflowIndicatorManager = OverflowIndicatorManager(
                    value,
                    indicatorMaxSize,
                    indicatorSpacing,
                    indicatorSizeMap,
                    this,
                    maxIndicatorShownCount,
                )
                overflowIndicatorManager.apply {
                    maxShownCount = maxIndicatorShownCount
                    // Position 0 keeps its default state when everything fits; otherwise only
                    // positions past the limit are marked, e.g. count 15 with a limit of 12 marks
                    // positions 12, 13 and 14 as 2.
                    if (value <= maxIndicatorShownCount) {
                        for (i in 1 until value) {
                            states[i] = 3
                        }
                    } else {
                        for (i in maxIndicatorShownCount until value) {
                            states[i] = 2
                        }
                    }
                }
                // The manager is published only after its states are filled, then a redraw is
                // requested.
                indicatorManager = overflowIndicatorManager
                invalidate()
            }
        }

    init {
        // Clears the will-not-draw flag so the view's own drawing code runs.
        setWillNotDraw(false)
        indicatorType = 4
        indicatorProvider = AnimatedDotDashIndicatorProvider()
    }

    override fun attachViewPager(viewPager: ViewPager2) {
        // The old pager loses the previous callback before the new one is registered, so only the
        // new pager drives this indicator.
        pageChangeCallback?.let { pageChangeCallbackNonNull ->
            this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallbackNonNull)
        }
        this.viewPager = viewPager
        val pageChangedCallback = getPageChangedCallback()
        viewPager.registerOnPageChangeCallback(pageChangedCallback)
        this.pageChangeCallback = pageChangedCallback

        // Int.MIN_VALUE means no background colour; the rounded background waits until just before
        // the next draw.
        if (bgColor != Int.MIN_VALUE) {
            OneShotPreDrawListener.add(this) { AtomicViewUtils.setRoundedBackground(this, 8f, bgColor) }
        }

        // set initial state
        setCurrentPosition(0, true)
    }

    private fun getPageChangedCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The provider's answer wins; if it returns null, only a move to an adjacent page
                // animates, e.g. 2 to 3 animates but 2 to 5 does not. Each new callback starts
                // with lastPosition 0.
                onPageChanged(lastPosition, position, indicatorProvider.shouldAnimateTransition() ?: (abs(lastPosition - position) <= 1))
                lastPosition = position
            }
        }
    }

    /**
     * Feeds the width calculation, which therefore grows while the provider is animating.
     */
    private fun getSpacingForIndicatorsBasisAnimationState(): Int {
        return if ((indicatorProvider as? AnimatedDotDashIndicatorProvider)?.isAnimating == true) {
            AtomicViewUtils.dpToPx(24f)
        } else {
            (AtomicViewUtils.dpToPxInt(12))
        }
    }

    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = 4
        indicatorProvider = AnimatedDotDashIndicatorProvider(indicatorConfig.autoScrollTime, indicatorConfig.autoScrollDurationList)
        (indicatorProvider as? AnimatedDotDashIndicatorProvider)?.let {
            it.indicatorSizeProvider = object : IndicatorSizeProvider {
                override fun getIndicatorSize(position: Int): Int {

                    // With indicatorMaxSize 20px at density 1, the selected item is 37px while
                    // animating and 26px otherwise. The item before it is 19px or 18px, and every
                    // other item is 18px. When index 0 is selected, no position equals -1.
                    return if (position == indicatorManager?.getSelectedIndex()) {
                        if ((indicatorProvider as? AnimatedDotDashIndicatorProvider)?.isAnimating == true) {
                            indicatorMaxSize * 2 - AtomicViewUtils.dpToPx(3f)
                        } else {
                            indicatorMaxSize * 2 - AtomicViewUtils.dpToPx(14f)
                        }
                    } else {
                        if (position == ((indicatorManager?.getSelectedIndex() ?: 0) - 1)) {
                            if ((indicatorProvider as? AnimatedDotDashIndicatorProvider)?.isAnimating == true) {
                                indicatorMaxSize - AtomicViewUtils.dpToPx(1f)
                            } else {
                                indicatorMaxSize - AtomicViewUtils.dpToPx(2f)
                            }
                        } else {
                            indicatorMaxSize - AtomicViewUtils.dpToPx(2f)
                        }
                    }
                }

                override fun shouldAnimate(): Boolean {
                    return true
                }
            }
        }
        // Attributes are reapplied after the provider is replaced.
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.overflowIndicatorAttrs)
        applyAttributes(typedArray)
        invalidate()
    }

    override fun resetIndicatorAnimations() {
        // With no manager or no visible range, this does nothing.
        indicatorManager?.getVisibleRange()?.let {
            val (start, end) = it
            indicatorManager?.let { manager ->
                manager.getIndicatorStates().forEachIndexed { index, state ->
                    indicatorSizes[index] = manager.getSizeForState(state)
                }
            }
            // Only the selected position inside the half-open range start until end gets a new
            // animator. The old one is cancelled first so two never run together.
            for (position in start until end) {
                if (position == indicatorManager?.getSelectedIndex()) {
                    indicatorAnimators[position].cancel()
                    indicatorAnimators[position] = ValueAnimator.ofFloat(0f, 1f).apply {
                        // The per-position entry in autoScrollDurationList is tried first, then
                        // autoScrollTime, then 2000 ms. With no list and autoScrollTime 3000, the
                        // duration is 4000 ms.
                        val indicatorShowingTime = (indicatorProvider as? AnimatedDotDashIndicatorProvider)?.autoScrollDurationList?.let { list ->
                            getItemAtIndex(position, list)
                        } ?: (indicatorProvider as? AnimatedDotDashIndicatorProvider)?.autoScrollTime
                        // one extra second on top of the showing time
                        duration = (indicatorShowingTime ?: 2000L) + 1000
                        addUpdateListener { invalidate() }
                        this.start()
                    }
                }
            }
        }
    }

    private fun getWidgetHeight(): Int {
        val widgetHeight = indicatorProvider.getIndicatorHeight(verticalPadding)
        return widgetHeight
    }

    private fun getWidgetWidth(): Int {
        // One slot more than the shown count, plus an extra size and spacing, plus the
        // animation-dependent spacing. For example, spacing 8, size 10, count 20 and limit 12 give
        // 18 × 13 + 10 + 8 = 252 before that last term.
        val widgetWidth = ((indicatorSpacing + indicatorMaxSize) * (min(count, maxIndicatorShownCount) + 1)) + indicatorMaxSize + indicatorSpacing + getSpacingForIndicatorsBasisAnimationState()
        return widgetWidth
    }

    override fun updateWidgetWidth() {
        super.updateWidgetWidth()
        // Runs after the parent's update, so this width replaces whatever the parent set.
        AtomicViewUtils.setViewWidth(this, getWidgetWidth())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stored listeners are cleared, then the page callback and scroll listener are added
        // again. onDetachedFromWindow makes the same clearing call.
        unregisterListeners()
        pageChangeCallback?.let { pageChangeCallbackNonNull ->
            viewPager?.registerOnPageChangeCallback(pageChangeCallbackNonNull)
        }
        rvScrollListener?.let {
            mRecyclerView?.addOnScrollListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measurement is replaced, so the measure specs passed in do not limit the
        // final size.
        setMeasuredDimension(getWidgetWidth(), getWidgetHeight())
    }
}
