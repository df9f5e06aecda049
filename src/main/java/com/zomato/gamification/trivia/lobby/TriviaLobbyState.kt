package com.zomato.gamification.trivia.lobby

/** Where the lobby is: waiting for the trivia to start. */
enum class TriviaLobbyState {
    WAITING
}
