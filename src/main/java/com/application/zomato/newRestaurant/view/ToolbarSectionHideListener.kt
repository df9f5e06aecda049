/*
 * Animator listener that sets the helper's section view to View.GONE when an animation ends,
 * taking it out of layout. Nothing happens if sectionView is null.
 */
package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ToolbarSectionHideListener(val sectionHelper: ResMenuCartToolbarSectionHelper) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        sectionHelper.sectionView?.visibility = View.GONE
    }
}
