package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.roundToInt

/**
 * An image view with rounded corners (the served [RoundedImageView]'s cornerRadius, px), with an optional fixed
 * [aspectRatio] (width / height).
 */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedImageView(context, attrs, defStyleAttr) {

    /** Width / height; 0 lets the layout decide the height. */
    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    /** Rounds each corner on its own: top-left, top-right, bottom-right, bottom-left. */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        setCornerRadius(topLeft, topRight, bottomLeft, bottomRight)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).roundToInt())
        }
    }
}
