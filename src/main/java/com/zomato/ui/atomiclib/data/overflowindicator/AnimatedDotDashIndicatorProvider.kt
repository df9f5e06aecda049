package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Dots with the selected page drawn as a dash. When the pager turns by itself (a showing time is given) the
 * dash [isAnimating]: it fills up in the selected colour over the page's showing time ([animationProgress]).
 */
class AnimatedDotDashIndicatorProvider(
    val autoScrollTime: Long? = null,
    val autoScrollDurationList: List<Long>? = null,
) : IndicatorProvider {

    override var indicatorSizeProvider: IndicatorSizeProvider? = null

    val isAnimating: Boolean
        get() = autoScrollTime != null || !autoScrollDurationList.isNullOrEmpty()

    /** How far (0..1) the selected dash has filled. */
    var animationProgress: Float = 0f

    /** The same fill, as the pager's progress animator sets it. */
    var currentItemProgress: Float
        get() = animationProgress
        set(value) { animationProgress = value }

    private val dotHeight = AtomicViewUtils.dpToPx(6f)

    override fun shouldAnimateTransition(): Boolean? = null

    override fun getIndicatorHeight(verticalPadding: Int): Int = dotHeight + 2 * verticalPadding

    override fun drawIndicator(canvas: Canvas, paint: Paint, left: Float, centerY: Float, width: Float, isSelected: Boolean, progress: Float, selectedColor: Int, unselectedColor: Int) {
        val top = centerY - dotHeight / 2f
        val bottom = centerY + dotHeight / 2f
        val radius = dotHeight / 2f
        if (isSelected && isAnimating) {
            animationProgress = progress
            paint.color = unselectedColor
            canvas.drawRoundRect(left, top, left + width, bottom, radius, radius, paint)
            paint.color = selectedColor
            canvas.drawRoundRect(left, top, left + width * progress.coerceIn(0f, 1f), bottom, radius, radius, paint)
        } else {
            paint.color = if (isSelected) selectedColor else unselectedColor
            canvas.drawRoundRect(left, top, left + width, bottom, radius, radius, paint)
        }
    }
}
