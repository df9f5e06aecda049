package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The chat's typing indicator: [dotCount] dots in a row that jump one after another. From the animation's frame
 * [animationStartTime] (ms), dot i rises [jumpHeight] px from its start time, peaks after [jumpDuration] and is
 * back down after another [jumpDuration]; each dot starts [jumpDuration] / 2 after the one before.
 */
class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var dotCount: Int = 3
    var jumpDuration: Int = 300
    var jumpHeight: Float = 6 * resources.displayMetrics.density
    var animationStartTime: Int = 0

    var dotViews: List<View>? = null
    var jumpStartTimes: List<Int>? = null
    var jumpPeakTimes: List<Int>? = null
    var jumpEndTimes: List<Int>? = null

    init {
        orientation = HORIZONTAL
        val size = (6 * resources.displayMetrics.density).toInt()
        dotViews = List(dotCount) {
            View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF9C9C9C.toInt()) }
                layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
            }
        }.onEach { addView(it) }
        jumpStartTimes = List(dotCount) { animationStartTime + it * jumpDuration / 2 }
        jumpPeakTimes = jumpStartTimes?.map { it + jumpDuration }
        jumpEndTimes = jumpStartTimes?.map { it + 2 * jumpDuration }
    }
}
