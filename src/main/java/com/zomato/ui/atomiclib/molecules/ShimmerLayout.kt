/*
 * Drives the shimmer with one ObjectAnimator on the view's own alpha, swinging from 1 to 0.4 and
 * back every 800 ms without end. The field holds that animator so stopShimmer can cancel it.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A container whose content shimmers (fades in and out) while it loads, until [stopShimmer]. */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    val isShimmering: Boolean
        get() = animator?.isRunning == true

    fun startShimmer() {
        // Keeps a second start from creating a second animator on the same alpha.
        if (isShimmering) return
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        // Cancelling leaves alpha wherever the pulse stopped, so it is reset to opaque.
        alpha = 1f
    }
}
