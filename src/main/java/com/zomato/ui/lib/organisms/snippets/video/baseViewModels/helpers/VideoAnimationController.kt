/*
 * Declares the fade, cancel and flash actions for video controls. DefaultAnimationHelper fades a
 * VideoControlsAnimator in over 200 ms and out again 2000 ms later.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

interface VideoAnimationController {
    fun fadeTo(alpha: Float)

    fun cancelAnimations()

    fun flashSecondView()

    fun flashThirdView()

    object DefaultAnimationHelper {
        fun playDefault(controller: VideoControlsAnimator) {
            controller.playFadeAnimation(200, 2000L)
        }
    }
}
