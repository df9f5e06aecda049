/*
 * Applies each frame of a ValueAnimator to one view. The branch number decides the property: alpha
 * for 0, layout height for 1, uniform scale for 2, and background colour for any other number. The
 * animator's values must match each branch's cast: Float for alpha and scale, Int for height and
 * colour.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

class ViewAnimatorUpdateListener(private val view: View?, val branch: Int) :
ValueAnimator.AnimatorUpdateListener {

    private inner class Branch0OnAnimationUpdateListener(val animation: ValueAnimator) {

        fun onAnimationUpdate() {
            view!!.alpha = animation.animatedValue as Float
            view!!.requestLayout()
        }
    }

    private inner class Branch1OnAnimationUpdateListener(val animation: ValueAnimator) {

        fun onAnimationUpdate() {
            val layoutParams = view!!.layoutParams
            layoutParams.height = animation.animatedValue as Int
            // Assigning the params back is what makes the new height take effect, since
            // setLayoutParams requests a layout.
            view!!.layoutParams = layoutParams
        }
    }

    private inner class Branch2OnAnimationUpdateListener(val animation: ValueAnimator) {

        fun onAnimationUpdate() {
            // The scale branch ignores non-Float values and a null view instead of throwing.
            val scale = animation.animatedValue as? Float
            scale?.let {
                view?.scaleX = it
                view?.scaleY = it
            }
        }
    }

    private inner class Branch3OnAnimationUpdateListener(val animation: ValueAnimator) {

        fun onAnimationUpdate() {
            view!!.setBackgroundColor(animation.animatedValue as Int)
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(branch) {
            0 -> Branch0OnAnimationUpdateListener(animation).onAnimationUpdate()
            1 -> Branch1OnAnimationUpdateListener(animation).onAnimationUpdate()
            2 -> Branch2OnAnimationUpdateListener(animation).onAnimationUpdate()
            else -> Branch3OnAnimationUpdateListener(animation).onAnimationUpdate()
        }
    }
}
