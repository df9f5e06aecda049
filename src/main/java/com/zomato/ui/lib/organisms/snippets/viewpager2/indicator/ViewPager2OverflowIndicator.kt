/*
 * Draws a row of dots for a ViewPager2 whose pages can outnumber the dots. Subclasses attach the
 * pager and set the page-change callback or scroll listener. On each page move they call
 * onPageChanged or setCurrentPosition, which tell indicatorManager the selected index, copy its
 * per-dot states into indicatorSizes and invalidate. onDraw then walks the manager's visible range
 * and hands each dot's size, selection and animation progress to indicatorProvider. Call
 * unregisterListeners before dropping the pager so the callbacks stop reaching this view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.StyleableAttrs
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowIndicatorManager
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A dot indicator for a ViewPager2 with more pages than dots: [indicatorManager] keeps which dots show and which is
 * selected, [indicatorProvider] draws them. Colours and sizes come from the overflowIndicatorAttrs of the layout.
 */
abstract class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    abstract var indicatorType: Int
    /**
     * The number of pages; setCurrentPosition with isInitial refreshes it from the pager's
     * adapter.
     */
    abstract var count: Int
    lateinit var indicatorProvider: IndicatorProvider

    var viewPager: ViewPager2? = null
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var mRecyclerView: RecyclerView? = null
    var rvScrollListener: RecyclerView.OnScrollListener? = null
    var indicatorManager: OverflowIndicatorManager? = null
    /**
     * The drawn size of each dot by index, copied from the manager's states; onDraw uses
     * indicatorMaxSize for any index past its end.
     */
    var indicatorSizes = IntArray(0)
    /**
     * Each dot's animator; onDraw uses its Float animatedValue as the dot's progress.
     */
    var indicatorAnimators: Array<ValueAnimator> = emptyArray()

    var indicatorMaxSize: Int = AtomicViewUtils.dpToPx(12f)
    var indicatorSpacing: Int = AtomicViewUtils.dpToPx(6f)
    var verticalPadding: Int = AtomicViewUtils.dpToPx(4f)
    var selectedColor: Int = Color.WHITE
    var unselectedColor: Int = Color.argb(128, 255, 255, 255)

    /** Int.MIN_VALUE while no background colour is set. */
    var bgColor: Int = Int.MIN_VALUE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * With indicatorMaxSize of 36 px at density 3, small is 18, normal is 36 - 6 = 30 and selected
     * is 36.
     */
    val indicatorSizeMap: Map<Int, Int>
        get() = mapOf(
            OverflowIndicatorManager.STATE_SMALL to indicatorMaxSize / 2,
            OverflowIndicatorManager.STATE_NORMAL to indicatorMaxSize - AtomicViewUtils.dpToPx(2f),
            OverflowIndicatorManager.STATE_SELECTED to indicatorMaxSize,
        )

    /**
     * Attributes are applied while the view is built, so layout values replace the defaults above
     * before the first measure or draw.
     */
    init {
        applyAttributes(context.obtainStyledAttributes(attrs, StyleableAttrs.overflowIndicatorAttrs))
    }

    /** Reads the overflowIndicatorAttrs (selected and unselected colour, dot size, spacing) and recycles [typedArray]. */
    fun applyAttributes(typedArray: TypedArray) {
        selectedColor = typedArray.getColor(0, selectedColor)
        unselectedColor = typedArray.getColor(1, unselectedColor)
        indicatorMaxSize = typedArray.getDimensionPixelSize(2, indicatorMaxSize)
        indicatorSpacing = typedArray.getDimensionPixelSize(3, indicatorSpacing)
        typedArray.recycle()
    }

    abstract fun attachViewPager(viewPager: ViewPager2)

    abstract fun setIndicatorConfig(indicatorConfig: IndicatorConfig)

    /** Selects [position]; with [isInitial] the pager's page count is read first. */
    fun setCurrentPosition(position: Int, isInitial: Boolean) {
        // Without an adapter the old count is kept.
        if (isInitial) count = viewPager?.adapter?.itemCount ?: count
        indicatorManager?.select(position)
        resetIndicatorAnimations()
        updateWidgetWidth()
        invalidate()
    }

    /** The pager moved from [from] to [to]; dots are resized, and animated only when [animate]. */
    fun onPageChanged(from: Int, to: Int, animate: Boolean) {
        // Skips the work when the page did not move and the manager already has it selected.
        if (from == to && indicatorManager?.getSelectedIndex() == to) return
        indicatorManager?.select(to)
        if (animate) {
            resetIndicatorAnimations()
        } else {
            // Without animation, running animators are cancelled and every dot jumps to its final
            // size.
            indicatorAnimators.forEach { it.cancel() }
            indicatorManager?.getIndicatorStates()?.forEachIndexed { index, state ->
                indicatorSizes[index] = indicatorManager?.getSizeForState(state) ?: indicatorMaxSize
            }
        }
        invalidate()
    }

    /** Sizes each dot for its state. */
    open fun resetIndicatorAnimations() {
        val manager = indicatorManager ?: return
        manager.getIndicatorStates().forEachIndexed { index, state -> indicatorSizes[index] = manager.getSizeForState(state) }
    }

    open fun updateWidgetWidth() {
        requestLayout()
    }

    fun unregisterListeners() {
        // Each removal runs only when both its listener and its target are set.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val manager = indicatorManager ?: return
        val (start, end) = manager.getVisibleRange()
        // The first dot starts one spacing in from the left padding; each later dot moves right by
        // the previous width plus one spacing. With spacing 6 and dot widths 10 and 12, the second
        // dot's left is padding + 22.
        var left = (paddingLeft + indicatorSpacing).toFloat()
        val centerY = height / 2f
        // The range's end is exclusive.
        for (position in start until end) {
            // The provider's own size source wins over indicatorSizes.
            val width = (indicatorProvider.indicatorSizeProvider?.getIndicatorSize(position) ?: indicatorSizes.getOrElse(position) { indicatorMaxSize }).toFloat()
            val isSelected = position == manager.getSelectedIndex()
            // Progress is 0 when the dot has no animator or its value is not a Float.
            val progress = (indicatorAnimators.getOrNull(position)?.animatedValue as? Float) ?: 0f
            indicatorProvider.drawIndicator(canvas, paint, left, centerY, width, isSelected, progress, selectedColor, unselectedColor)
            left += width + indicatorSpacing
        }
    }
}
