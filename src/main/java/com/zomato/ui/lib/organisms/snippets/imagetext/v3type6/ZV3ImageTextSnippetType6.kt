package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R

/** The v3 image-text snippet type 6: its content with a shine that sweeps across it in [gradientColors]. */
class ZV3ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val contentView: FrameLayout = FrameLayout(context).also { addView(it) }

    /** The band of light that sweeps over [contentView]. */
    val shineView: View = View(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(resources.getDimensionPixelOffset(R.dimen.size_25), LayoutParams.MATCH_PARENT))
    }

    /** The shine's colours, from clear to white and back. */
    val gradientColors: IntArray = intArrayOf(Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT)

    /** The running sweep, while there is one. */
    var shineAnimator: ObjectAnimator? = null
}
