package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData

/**
 * The two-player game's data: the state last received and the one the screen draws; a move is
 * sent to the room through [sendToRoom] (move, whether it was the player's own pick).
 */
class HCMultiPlayRepo(private val sendToRoom: (String, Boolean) -> Unit) {
    val gameStateLiveData = MutableLiveData<String?>()
    val uiStateLiveData = MutableLiveData<String?>()

    /** Whether the player may pick a move now. */
    val interactionEnabledLiveData = MutableLiveData(true)

    /** The drawn and the last received state, under the names the shared runnables use. */
    val stateLiveData: MutableLiveData<String?> get() = uiStateLiveData
    val latestState: MutableLiveData<String?> get() = gameStateLiveData

    /** Moves sent so far, in order. */
    val moves = ArrayList<String>()

    fun sendMove(move: String, isUserMove: Boolean) {
        moves.add(move)
        sendToRoom(move, isUserMove)
    }

    fun setInteractionEnabled(enabled: Boolean) {
        interactionEnabledLiveData.postValue(enabled)
    }

    /** Asks the room for the game again: the empty move "0", not the player's own pick. */
    fun refresh() = sendMove("0", false)
}
