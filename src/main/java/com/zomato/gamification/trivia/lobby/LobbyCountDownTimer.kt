package com.zomato.gamification.trivia.lobby

import android.os.CountDownTimer

/** Counts the lobby down from [millisInFuture], once a second, into the view model's timer; starts at once. */
class LobbyCountDownTimer(millisInFuture: Long, private val viewModel: TriviaLobbyViewModel) :
    CountDownTimer(millisInFuture, 1000L) {

    init {
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.timerLiveData.value = millisUntilFinished
    }

    override fun onFinish() {
        viewModel.timerLiveData.value = 0L
    }
}
