package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState

/**
 * When the header snap starts, the page takes the state it snaps to, so that the state published
 * at its end ([AppBarStateResetListener]) is the new one.
 */
class HeaderSnapStartListener(
    private val activity: ResMenuCartActivity,
    private val state: TopSnippetState,
    behavior: AppBarLayout.Behavior?,
    targetOffset: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        activity.topSnippetState = state
    }
}
