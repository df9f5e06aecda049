/*
 * onMeasure measures the visible children, breaks them into rows and caches each row with its
 * height in rows. onLayout places the children only from that cache, so it needs a measure pass
 * first and never measures again. Both passes count each child's margins plus horizontalSpacing
 * the same way, so the positions match the summed widths.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit; [horizontalSpacing] and [verticalSpacing] go between children and rows. A child's
 * LayoutParams.gravity places it vertically within its row.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = 0
        set(value) { field = value; requestLayout() }
    var verticalSpacing: Int = 0
        set(value) { field = value; requestLayout() }

    class LayoutParams : MarginLayoutParams {
        var gravity: Int = Gravity.TOP

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // Reads android:layout_gravity from the child's XML. Without it, the child sits at the
            // top of its row.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_gravity))
            gravity = a.getInt(0, Gravity.TOP)
            a.recycle()
        }
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /** The rows of the last measure: each a list of children and the row's height. */
    private val rows = ArrayList<Pair<List<View>, Int>>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        rows.clear()
        var row = ArrayList<View>()
        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole parent spec, so it may fill the content
            // width. Even an oversized child gets placed, because a break happens only once a row
            // already holds a child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Example: maxWidth 100, horizontalSpacing 8, a 60 px child then a 40 px child. needed
            // is 60 + 8 + 40 = 108, which is over 100, so the second child opens a new row of
            // width 40.
            val needed = if (row.isEmpty()) w else rowWidth + horizontalSpacing + w
            if (row.isNotEmpty() && needed > maxWidth) {
                rows.add(row to rowHeight)
                widest = maxOf(widest, rowWidth)
                row = ArrayList()
                rowWidth = w
                rowHeight = h
            } else {
                rowWidth = needed
                rowHeight = maxOf(rowHeight, h)
            }
            row.add(child)
        }
        if (row.isNotEmpty()) {
            rows.add(row to rowHeight)
            widest = maxOf(widest, rowWidth)
        }
        // Rows 30 and 20 high with verticalSpacing 10 give 30 + 20 + 10 = 60 before padding. No
        // rows give just the padding.
        val height = rows.sumOf { it.second } + verticalSpacing * maxOf(0, rows.size - 1) + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for ((children, rowHeight) in rows) {
            var left = paddingLeft
            for (child in children) {
                val lp = child.layoutParams as MarginLayoutParams
                val gravity = (lp as? LayoutParams)?.gravity ?: Gravity.TOP
                // space is what the row leaves beyond the child's margined height. A 40 px row and
                // a 20 px child without margins give 20, so CENTER_VERTICAL shifts the child 10
                // and BOTTOM shifts it 20.
                val space = rowHeight - child.measuredHeight - lp.topMargin - lp.bottomMargin
                val offset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> space / 2
                    Gravity.BOTTOM -> space
                    else -> 0
                }
                val childLeft = left + lp.leftMargin
                val childTop = top + lp.topMargin + offset
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                left = childLeft + child.measuredWidth + lp.rightMargin + horizontalSpacing
            }
            top += rowHeight + verticalSpacing
        }
    }

    /**
     * Only this class's LayoutParams pass. Any other kind is converted through
     * generateLayoutParams(p), where gravity starts at TOP.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)
}
