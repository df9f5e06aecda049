package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The single-player game's data: [liveData] holds the last game state fetched, [liveState] the
 * state the screen draws; refresh asks for the next state.
 */
class HCGamePlayRepo(private val fetchState: () -> String?) {
    private val data = MutableLiveData<String?>()
    private val state = MutableLiveData<String?>()

    fun liveData(): LiveData<String?> = data

    fun liveState(): MutableLiveData<String?> = state

    fun refresh() {
        data.postValue(fetchState())
    }
}
