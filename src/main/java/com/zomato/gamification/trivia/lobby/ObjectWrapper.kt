package com.zomato.gamification.trivia.lobby

/** Wraps a value so that each emission is a new object, and observers get it even when an equal value comes again. */
class ObjectWrapper<T>(val value: T)
