/*
 * Declares the playback events a video view model receives on top of PlaybackObserver: play and
 * pause, buffering, fullscreen, readiness, end of playback and errors. It also exposes an optional
 * data-load callback.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.PlaybackException
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlaybackObserver

interface VideoPlaybackCallbacks : PlaybackObserver {
    fun videoPlaybackEnded()

    val dataLoadCallback: Function3<BaseVideoData, Long, String, Unit>?

    fun setPlaybackState(playing: Boolean)

    fun setBuffering(buffering: Boolean)

    fun setFullscreen(fullscreen: Boolean)

    fun onPlaybackError(error: PlaybackException): Boolean

    fun onVideoReady()
}
