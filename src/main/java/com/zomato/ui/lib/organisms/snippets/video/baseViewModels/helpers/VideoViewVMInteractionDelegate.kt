/*
 * Forwards every ControlsHelper call unchanged to the wrapped delegate. Subclasses can override
 * only the open members: control visibility, unmute, fullscreen, backward seek, retry, release,
 * refresh, and the seek, error and completion events. Play, pause, reset, animation cancel, mute,
 * forward seek and buffering start are final, so they always reach the delegate directly.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The delegate is fixed at construction and receives every call unless a subclass overrides an
 * open member without calling super.
 */
open class VideoViewVMInteractionDelegate(val delegate: ControlsHelper) :
    ControlsHelper {
    final override fun playVideo() {
        delegate.playVideo()
    }

    final override fun pauseVideo() {
        delegate.pauseVideo()
    }

    final override fun resetVideo() {
        delegate.resetVideo()
    }

    override fun hidePlayerControls() {
        delegate.hidePlayerControls()
    }

    final override fun cancelPlayerAnimations() {
        delegate.cancelPlayerAnimations()
    }

    override fun showPlayerControls() {
        delegate.showPlayerControls()
    }

    final override fun mutePlayer() {
        delegate.mutePlayer()
    }

    override fun unmutePlayer() {
        delegate.unmutePlayer()
    }

    override fun toggleFullscreen() {
        delegate.toggleFullscreen()
    }

    final override fun seekForward() {
        delegate.seekForward()
    }

    override fun seekBackward() {
        delegate.seekBackward()
    }

    override fun retryPlayback() {
        delegate.retryPlayback()
    }

    override fun releasePlayer() {
        delegate.releasePlayer()
    }

    override fun refreshVideo() {
        delegate.refreshVideo()
    }

    final override fun onBufferingStart() {
        delegate.onBufferingStart()
    }

    override fun onSeekComplete() {
        delegate.onSeekComplete()
    }

    override fun onVideoError() {
        delegate.onVideoError()
    }

    override fun onVideoComplete() {
        delegate.onVideoComplete()
    }
}
