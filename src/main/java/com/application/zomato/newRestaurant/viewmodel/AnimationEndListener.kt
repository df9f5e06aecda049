/*
 * Once the bookmark lottie finishes, the lottie is hidden, this listener detaches itself, and the
 * button's icon shows again.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** Once the bookmark lottie has played, hides it again over the button's icon. */
class AnimationEndListener(
    private val lottieAnimationView: ZLottieAnimationView,
    private val iconView: ZIconFontTextView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE rather than GONE keeps the lottie's layout space, so the icon does not shift.
        lottieAnimationView.visibility = View.INVISIBLE
        // Detaching stops a later play of the same lottie from running this listener again.
        lottieAnimationView.removeAnimatorListener(this)
        iconView.visibility = View.VISIBLE
    }
}
