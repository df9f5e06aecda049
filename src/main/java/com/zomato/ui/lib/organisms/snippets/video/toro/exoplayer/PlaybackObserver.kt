package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/** Told by a player helper when its playback changes. */
interface PlaybackObserver {
    /** Playback started, stopped or moved. */
    fun onPlaybackUpdate()

    fun onPlayerPaused()
}
