/*
 * Bridges the timer animator to its snippet: on end or cancel, the snippet runs its end handling
 * first, then reports completion with its current data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.animation.Animator

class TimerAnimatorListener(val snippet: TimerSnippetType6) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        snippet.handleTimerEnd()
        snippet.interaction?.onType6TimerComplete(snippet.currentData)
    }

    /**
     * Cancelling counts as completion too.
     */
    override fun onAnimationCancel(animation: Animator) {
        snippet.handleTimerEnd()
        snippet.interaction?.onType6TimerComplete(snippet.currentData)
    }

    override fun onAnimationRepeat(animation: Animator) {}

}
