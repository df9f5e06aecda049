package com.zomato.gamification.trivia.lobby

import java.io.Serializable

/** Held by the trivia lobby's view model for the result page; none of its members is read yet. */
class TriviaResultConfig : Serializable
