package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The round item of the aerobar: its [backgroundContainer] is filled with a colour inside a stroke of [cornerRadius]. */
class AeroBarCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var backgroundContainer: FrameLayout? = FrameLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var cornerRadius: Float = 0f
}
