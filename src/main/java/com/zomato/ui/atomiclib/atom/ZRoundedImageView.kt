package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

/** An image view clipped to rounded corners ([cornerRadius] px), with an optional fixed [aspectRatio] (width / height). */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private var radii: FloatArray? = null

    var cornerRadius: Float = 0f
        @JvmName("updateCornerRadius") set(value) {
            field = value
            radii = null
            invalidate()
        }

    /** Width / height; 0 lets the layout decide the height. */
    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    /** Rounds all four corners by [radius] px (the same as setting [cornerRadius]). */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    /** Rounds each corner on its own: top-left, top-right, bottom-right, bottom-left. */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).roundToInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        val r = radii
        if (cornerRadius <= 0f && r == null) {
            super.onDraw(canvas)
            return
        }
        clipPath.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (r != null) clipPath.addRoundRect(rect, r, Path.Direction.CW)
        else clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
