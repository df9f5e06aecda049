package com.zomato.gamification.trivia.quiz

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The quiz page: the running question's presenter, and the quiz state that resumes after a pause. */
class TriviaQuizFragment : Fragment() {

    class QuizViewModel : ViewModel() {
        var isPaused = false
            private set

        fun pause() {
            isPaused = true
        }

        fun resume() {
            isPaused = false
        }
    }

    var presenter: TriviaQuizPresenter? = null

    fun getViewModel(): QuizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
}
