/*
 * Moves a header as a `ValueAnimator` runs, by mapping each animated integer onto a negative end
 * margin and a derived scroll offset. Both the margin and the offset are written to the fragment
 * on every frame.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.updateMargins

class OffsetAnimatorListener(
    private val fragment: TabsFragment,
    private val startOffset: Int,
    private val endOffset: Int,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.let { fragment ->
            when (type) {
                0 -> {
                    // Offset movement animation
                    val offset = animation.animatedValue as? Int
                    // The end margin is set to the negated value, so a value of 50 pulls the
                    // layout 50 pixels past its end edge. `requestLayout` makes the change take
                    // effect.
                    fragment.constraintLayout?.updateMargins(end = offset?.times(-1))
                    fragment.constraintLayout?.requestLayout()
                    // With start 0, end 200 and animated value 50, the scroll offset becomes 150.
                    // A missing value counts as 0, giving start plus end.
                    fragment.scrollOffset = endOffset - (offset ?: 0) + startOffset
                    // The header is moved only after `scrollOffset` is stored, because it is
                    // passed the value just written.
                    fragment.updateHeaderOffset(fragment.scrollOffset)
                }
                else -> {
                    // Offset movement animation
                    val offset = animation.animatedValue as? Int
                    fragment.constraintLayout?.updateMargins(end = offset?.times(-1))
                    fragment.constraintLayout?.requestLayout()
                    fragment.scrollOffset = startOffset - (offset ?: 0) + endOffset
                    fragment.updateHeaderOffset(fragment.scrollOffset)
                }
            }
        }
    }
}
