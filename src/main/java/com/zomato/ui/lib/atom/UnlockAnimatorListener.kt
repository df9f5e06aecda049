package com.zomato.ui.lib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Tells the button's listener that it is unlocked once the slide animation ends. */
class UnlockAnimatorListener(private val button: ZUnlockButton) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        button.listener?.onUnlocked()
    }
}
