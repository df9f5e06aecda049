package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** What a video view can be asked to do by its controls. */
interface ControlsHelper {
    fun playVideo()

    fun pauseVideo()

    fun resetVideo()

    fun hidePlayerControls()

    fun cancelPlayerAnimations()

    fun showPlayerControls()

    fun mutePlayer()

    fun unmutePlayer()

    fun toggleFullscreen()

    fun seekForward()

    fun seekBackward()

    fun retryPlayback()

    fun releasePlayer()

    fun refreshVideo()

    fun onBufferingStart()

    fun onSeekComplete()

    fun onVideoError()

    fun onVideoComplete()
}
