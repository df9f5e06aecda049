package com.zomato.ui.lib.snippets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A horizontal progress bar: [progressView] fills [trackView] from the start in proportion to [progress]
 * out of [maxProgress], in the colours of [progressData]; it fills up to [targetProgress] with an animation.
 */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The bar's progress: [progress] (0..100) filled in the gradient of [progressColors], corners of [cornerRadius] dp. */
    class ProgressData(
        var progress: Int? = null,
        val progressColors: List<ColorData>? = null,
        val cornerRadius: Int? = null,
    )

    val trackView: View = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    val progressView: View = View(context).also { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT)) }

    var maxProgress: Int = 100
    var progressData: ProgressData? = null

    /** The fill's corner radius (px) when [progressData] gives none. */
    val defaultCornerRadius: Int = AtomicViewUtils.dpToPx(4)

    /** Where the bar fills up to. */
    var targetProgress: Int = 0

    /** How far the bar is filled, out of [maxProgress]. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, maxProgress)
            progressView.layoutParams?.width = trackView.measuredWidth * field / maxProgress
            progressView.requestLayout()
        }

    companion object {
        /** The step posted once the bar is laid out: it fills from where it is to [targetProgress]. */
        @JvmStatic
        fun runPendingAction(bar: LinearProgressBar) {
            ObjectAnimator.ofInt(bar, "progress", bar.progress, bar.targetProgress).setDuration(500L).start()
        }
    }
}
