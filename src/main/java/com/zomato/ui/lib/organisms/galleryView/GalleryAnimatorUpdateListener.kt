/*
 * Sends each animation frame to one of two host types chosen by mode. Mode 0 hands the frame to
 * BaseGalleryView, and any other value writes the animated value into ZExpandCollapseLayout.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout

class GalleryAnimatorUpdateListener(
    val host: ViewGroup,
    val fallbackValue: Int,
    val mode: Int // 0 -> BaseGalleryView, otherwise ZExpandCollapseLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Each branch casts host to its own type and throws ClassCastException on a mismatch. A
        // non-Float value or a non-ObjectAnimator falls back to fallbackValue, and a Float such as
        // 12.7 truncates to 12.
        when (mode) {
            0 -> BaseGalleryView.handleAnimationUpdate(host as BaseGalleryView, fallbackValue, animator)
            else -> (host as ZExpandCollapseLayout).currentAnimatedValue =
                (((animator as? ObjectAnimator)?.animatedValue as? Float)?.toInt()
                    ?: fallbackValue)
        }
    }
}
