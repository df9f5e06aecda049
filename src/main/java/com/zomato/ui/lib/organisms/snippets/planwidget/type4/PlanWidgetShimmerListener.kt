package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the plan widget's title shine once its shimmer has run (or was cancelled). */
class PlanWidgetShimmerListener(private val holder: PlanWidgetType4ViewHolder) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        holder.titleShine?.visibility = View.GONE
    }
}
