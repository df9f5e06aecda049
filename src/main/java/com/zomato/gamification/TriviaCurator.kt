package com.zomato.gamification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The trivia screens' curator: the state it is in (a popup or bottom sheet to show, a video to
 * cache), which the screens follow.
 */
open class TriviaCurator {
    private val state = MutableLiveData<Any?>()

    /** The state the curator is in now; null before it has chosen one. */
    fun handle(): Any? = state.value

    fun getLiveData(): LiveData<Any?> = state
}
