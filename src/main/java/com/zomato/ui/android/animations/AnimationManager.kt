/*
 * A single shared instance, from getInstance, plays the pop: the view is set to 120% scale at once
 * and shrinks back to normal over 200 ms.
 */
package com.zomato.ui.android.animations

import android.view.View

/** Plays the kit's tap pop on a view. */
class AnimationManager private constructor() {
    fun animate(view: View?) {
        view ?: return
        view.scaleX = 1.2f
        view.scaleY = 1.2f
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    companion object {
        private val instance = AnimationManager()

        @JvmStatic
        fun getInstance(): AnimationManager = instance
    }
}
