package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Told when a view of [activity]'s home screen has slid out of sight: the home screen lays itself out again. */
class HomeTransitionListener(private val activity: HomeActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.window?.decorView?.requestLayout()
    }
}
