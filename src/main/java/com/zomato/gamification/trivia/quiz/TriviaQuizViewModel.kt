package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The trivia quiz's state: how much of the quiz video is cached (per cent) and whether all of it is, and the
 * answers given, by question id, with whether the server found each right.
 */
class TriviaQuizViewModel : ViewModel() {
    var cachingProgress: Float = 0f
    val isVideoCached = MutableLiveData<Boolean>()

    /** When the quiz's game started (server time, ms), and how far this device's clock is behind the server's. */
    var quizConfig: QuizConfig? = null
    var timeOffset: Long? = null

    class QuizConfig(val gameStartTime: Long? = null)

    val answers = HashMap<String, Answer>()

    class Answer(val optionId: String?) {
        var result: Boolean? = null
            private set

        fun setCorrect(correct: Boolean?) {
            result = correct
        }
    }
}
