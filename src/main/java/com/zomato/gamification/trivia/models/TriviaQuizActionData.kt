package com.zomato.gamification.trivia.models

import java.io.Serializable

/** Held by the trivia lobby's view model; none of its members is read yet. */
class TriviaQuizActionData : Serializable
