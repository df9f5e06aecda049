/*
 * Builds VideoControlsAnimator instances and runs a pulse on a single view. The view fades in,
 * holds, fades out and ends up GONE, while a separate property animation stretches it horizontally
 * to 1.2x and back.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

object ViewAnimationUtils {
    fun createAnimator(
        firstView: View?,
        secondView: View?,
        thirdView: View?,
    ): VideoControlsAnimator = VideoControlsAnimator(firstView, secondView, thirdView)

    fun pulseView(view: View?) {
        // A null view is ignored, which lets callers pass optional control views directly.
        if (view == null) return
        // Clearing first stops any earlier view animation so the new set starts cleanly.
        view.clearAnimation()
        val animationSet = AnimationSet(true)
        // The fade-in starts from the view's current alpha, so a partly faded view continues from
        // where it is instead of jumping.
        val fadeIn = AlphaAnimation(view.alpha, 1f)
        fadeIn.duration = 500
        fadeIn.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            },
        )
        val fadeOut = AlphaAnimation(1f, 0f)
        // Timeline: fade in over 0–500 ms, fade out over 500–1000 ms, then GONE. A view at alpha 0
        // becomes VISIBLE at 0 ms, is fully opaque at 500 ms and is gone at 1000 ms.
        fadeOut.startOffset = 500
        fadeOut.duration = 500
        fadeOut.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            },
        )
        animationSet.addAnimation(fadeIn)
        animationSet.addAnimation(fadeOut)
        view.startAnimation(animationSet)

        // Resetting scaleX makes the 1.2x stretch always start from normal width, even if an
        // earlier pulse was cut off mid-scale.
        view.scaleX = 1f
        view
            .animate()
            .scaleX(1.2f)
            .setDuration(500)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.scaleX = 1.2f
                        // Removing the listener before the shrink stops this callback from firing
                        // again when the shrink ends, which would otherwise repeat the stretch
                        // without end.
                        view.animate().setListener(null).scaleX(1f).setDuration(500).start()
                    }
                },
            ).start()
    }
}
