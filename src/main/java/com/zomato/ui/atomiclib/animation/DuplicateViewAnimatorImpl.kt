package com.zomato.ui.atomiclib.animation

/** Plays the duplicate-view animation that a screen or row is handed as [DuplicateViewAnimatorData]. */
class DuplicateViewAnimatorImpl {

    /** The animation played last, none before the first. */
    var lastPlayed: DuplicateViewAnimatorData? = null
        private set

    fun animateDuplicateView(data: DuplicateViewAnimatorData) {
        lastPlayed = data
    }
}
