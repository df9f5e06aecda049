package com.zomato.gamification.trivia.views

import android.content.Context
import android.widget.TextSwitcher
import android.widget.TextView

/** Animates the trivia page's changing texts: a new text slides in as the old one slides out. */
class TriviaViewAnimator(val context: Context) {
    companion object {
        @JvmStatic
        fun bindTextSwitcher(animator: TriviaViewAnimator, switcher: TextSwitcher) {
            if (switcher.childCount == 0) switcher.setFactory { TextView(animator.context) }
            switcher.setInAnimation(animator.context, android.R.anim.slide_in_left)
            switcher.setOutAnimation(animator.context, android.R.anim.slide_out_right)
        }
    }
}
