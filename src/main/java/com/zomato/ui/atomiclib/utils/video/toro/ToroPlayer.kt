package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View

/** A list row that plays a video: its player view and whether it wants to play now. */
interface ToroPlayer {
    fun getPlayerView(): View

    fun wantsToPlay(): Boolean
}
