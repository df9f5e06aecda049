package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData

/**
 * The two-player game's data: the state last received and the one the screen draws; a move is
 * sent to the room through [sendToRoom] (move, whether it was the player's own pick).
 */
class HCMultiPlayRepo(private val sendToRoom: (String, Boolean) -> Unit) {
    val gameStateLiveData = MutableLiveData<String?>()
    val uiStateLiveData = MutableLiveData<String?>()

    /** Moves sent so far, in order. */
    val moves = ArrayList<String>()

    fun sendMove(move: String, isUserMove: Boolean) {
        moves.add(move)
        sendToRoom(move, isUserMove)
    }
}
