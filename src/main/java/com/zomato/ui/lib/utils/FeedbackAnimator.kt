package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Animations that give visual feedback on lists. */
class FeedbackAnimator @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") config: Any? = null) {

    companion object {
        /** The rows of [recyclerView] come in with the layout animation [animRes] each time its layout is scheduled. */
        @JvmStatic
        fun setLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        }
    }

    /** The tapped [view] shrinks to [scale] in [downSeconds] and springs back in [upSeconds]. */
    fun animate(view: android.view.View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }

    fun playClickAnimation(view: android.view.View?, scale: Float, downSeconds: Float, upSeconds: Float) =
        animate(view, scale, downSeconds, upSeconds)
}
