package com.zomato.gamification.trivia.models

/**
 * Base of the trivia lobby's view contracts; [com.zomato.gamification.trivia.lobby.LobbyView] adds the
 * animation calls.
 */
interface LobbyViewBase
