/*
 * A single shared instance, from getInstance, plays the pulse: the view drops to half opacity at
 * once and fades back to full over 200 ms.
 */
package com.zomato.ui.android.animations

import android.view.View

/** Plays the kit's short pulse on a view. */
class ProgressIndicatorUtils private constructor() {
    fun playAnimation(view: View) {
        view.alpha = 0.5f
        view.animate().alpha(1f).setDuration(200).start()
    }

    companion object {
        private val instance = ProgressIndicatorUtils()

        @JvmStatic
        fun getInstance(): ProgressIndicatorUtils = instance
    }
}
