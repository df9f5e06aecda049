/*
 * Draws a filled circle centred in the view that grows from nothing to half the smaller side while
 * it fades, repeating every 1200 ms. startAnimation creates and starts an endless animator, and
 * each frame stores its fraction and redraws. stopAnimation cancels the animator, clears it and
 * redraws, so onDraw draws nothing.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** The ring that pulses under the map pin once it has landed; [stopAnimation] when the map moves. */
class PinPulseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.sushi_red_500) }
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    val isPulsing: Boolean
        get() = animator != null

    fun startAnimation() {
        // Cancels any earlier animator first, so two animators never run at once.
        stopAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        // A null animator makes isPulsing false and makes onDraw skip drawing.
        animator = null
        fraction = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null) return
        // The ring grows from the centre and fades as it grows.
        paint.alpha = ((1 - fraction) * 96).toInt()
        // For a 200×100 view at fraction 0.5, the radius is 0.5 × 100 / 2 = 25 px and the alpha is
        // (1 − 0.5) × 96 = 48.
        canvas.drawCircle(width / 2f, height / 2f, fraction * minOf(width, height) / 2f, paint)
    }
}
