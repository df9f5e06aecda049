package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Animations that give visual feedback on lists. */
class FeedbackAnimator {

    companion object {
        /** The rows of [recyclerView] come in with the layout animation [animRes] each time its layout is scheduled. */
        @JvmStatic
        fun setLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        }
    }
}
