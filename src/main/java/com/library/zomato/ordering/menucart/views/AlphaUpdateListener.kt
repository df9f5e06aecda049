/*
 * Fades a view by writing each animation frame's value to its alpha.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Sets [view]'s alpha to the animator's value. */
class AlphaUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Float values, e.g. from ofFloat; any other value type makes this
        // cast throw.
        view.alpha = animation.animatedValue as Float
    }
}
