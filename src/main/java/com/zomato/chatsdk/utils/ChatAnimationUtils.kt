/*
 * Plays a two-step scale animation on a view, and a null view is skipped.
 */
package com.zomato.chatsdk.utils

import android.view.View

/** The chat's tap animation: the view shrinks by [scale] and springs back. */
class ChatAnimationUtils @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") config: Any? = null) {

    fun animateTap(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        // Seconds are turned into milliseconds for setDuration, so 0.1 gives 100 ms; the step back
        // to 1f starts only in the end action, so the two steps never overlap.
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }

    /**
     * Same as animateTap, with the same arguments.
     */
    fun playClickAnimation(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) =
        animateTap(view, scale, downSeconds, upSeconds)

    companion object {
        @JvmStatic
        var instance: ChatAnimationUtils? = null
    }
}
