/*
 * Animates three control views. firstView either fades to a given alpha or fades in and later out,
 * while secondView and thirdView are pulsed through ViewAnimationUtils. The AnimatorSet for the
 * fade sequence is kept in animatorSet, so playFadeAnimation can skip a sequence that is still
 * running and cancelAnimations can stop it together with each view's own animations.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.AnimatorSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class VideoControlsAnimator(
    val firstView: View?,
    val secondView: View?,
    val thirdView: View?,
) : VideoAnimationController {
    /**
     * Holds the latest fade sequence so later calls can check or cancel it. It stays null until
     * playFadeAnimation first runs.
     */
    var animatorSet: AnimatorSet? = null

    override fun fadeTo(alpha: Float) {
        val target = firstView ?: return
        target
            .animate()
            .alpha(alpha)
            .setListener(FadeAnimatorListener(target, alpha))
            .setDuration(200)
            .start()
    }

    fun playFadeAnimation(
        fadeDurationMs: Long,
        startDelayMs: Long,
    ) {
        // A call made while the set is running is ignored, so repeated triggers never restart the
        // fade halfway through.
        if (animatorSet?.isRunning == true) return
        animatorSet?.cancel()
        animatorSet = null
        animatorSet = AnimatorSet()
        val primaryAnimator = firstView?.let { AnimatorUtil.getFadeInAnimator(it, fadeDurationMs) }
        // Both animators target firstView and start together, and the delay only holds back the
        // fade-out. With playDefault the view fades in over 200 ms, stays shown, and starts fading
        // out at 2000 ms.
        val secondaryAnimator =
            firstView
                ?.let { AnimatorUtil.getFadeOutAnimator(it, fadeDurationMs, true) }
                ?.apply { setStartDelay(startDelayMs) }
        if (primaryAnimator == null || secondaryAnimator == null) return
        animatorSet?.playTogether(primaryAnimator, secondaryAnimator)
        animatorSet?.start()
    }

    /**
     * Stops the stored set first, then the property and view animations on each view, including
     * any pulse that flashSecondView or flashThirdView started.
     */
    override fun cancelAnimations() {
        animatorSet?.cancel()
        cancelView(firstView)
        cancelView(secondView)
        cancelView(thirdView)
    }

    override fun flashSecondView() {
        ViewAnimationUtils.pulseView(secondView)
    }

    override fun flashThirdView() {
        ViewAnimationUtils.pulseView(thirdView)
    }

    private fun cancelView(view: View?) {
        view?.animate()?.cancel()
        view?.clearAnimation()
    }
}
