package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.zomato.gamification.trivia.models.TriviaVideoConfig
import java.io.Serializable

/**
 * Draws a quiz question's progress (its video and the answer reveal) on [view]; the data says
 * whether the low-connection notice shows.
 */
class TriviaQuizPresenter(private val view: View) {

    class ProgressData(
        val videoConfig: TriviaVideoConfig? = null,
        var shouldShowLowInternetConfig: Boolean = false
    ) : Serializable

    var data: ProgressData? = null
        private set
    val progressData: ProgressData?
        get() = data

    private var animator: Animator? = null

    fun setData(data: ProgressData?) {
        this.data = data
        view.isActivated = data?.shouldShowLowInternetConfig == true
    }

    /** Fades the question in (show) or out. */
    fun createAnimator(show: Boolean): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).also { animator = it }

    fun stop() {
        animator?.cancel()
        animator = null
    }
}
