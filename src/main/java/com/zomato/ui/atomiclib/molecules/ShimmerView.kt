package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/** A loading placeholder: shows a skeleton layout ([setShimmerLayout]) that pulses while it is visible. */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Made on first use: onVisibilityChanged can run while the base View is still being built. */
    private var pulse: ObjectAnimator? = null

    private fun pulse(): ObjectAnimator = pulse ?: ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        pulse = this
    }

    /** The skeleton shown, when set by the caller rather than from a layout. */
    var shimmerContent: View? = null

    /** Starts the pulse now, even while the view is not attached (as when drawn in an overlay). */
    fun startShimmer() = pulse().start()

    /** Replaces the skeleton with [layoutRes]. */
    fun setShimmerLayout(layoutRes: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) pulse().start() else pulse?.cancel()
    }

    override fun onDetachedFromWindow() {
        pulse?.cancel()
        alpha = 1f
        super.onDetachedFromWindow()
    }
}
