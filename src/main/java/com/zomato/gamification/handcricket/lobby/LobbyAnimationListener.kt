package com.zomato.gamification.handcricket.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The lobby's fade-in: the container shows when it starts and is fully opaque when it ends. */
class LobbyAnimationListener(private val fragment: HCLobbyFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        fragment.lobbyContainer?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.lobbyContainer?.alpha = 1f
    }
}
