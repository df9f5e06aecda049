package com.zomato.ui.atomiclib.utils.video.toro.widget

/** A list row with a video: whether it asks to play, and whether it plays by itself when shown. */
interface VideoPlayable {
    fun wantsToPlay(): Boolean

    fun shouldAutoPlay(): Boolean
}
