/*
 * Describes what a video view model offers its controls: playback state, mute and lock flags,
 * seekbar state with seek callbacks, hide tasks and an animation controller, while also receiving
 * ZExoSeekbar events itself. VideoControlsStateHelper.applyPlaybackState is the shared path that
 * turns a play or pause decision into updates on the video data, the player's container, the view
 * model and the play/pause control.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoControlsInteraction : ZExoSeekbar.SeekbarListener {
    fun setCurrentTitle(title: String)

    fun isPlaybackActive(): Boolean

    fun getAnimationController(): VideoAnimationController?

    fun getAutoHideControls(): Boolean

    fun getSeekbarModel(): ZExoSeekbar.SeekbarState?

    fun getSeekBackCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)?

    fun getSeekForwardCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)?

    fun getSeekStartCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)?

    fun getSeekEndCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)?

    fun getOnVideoChanged(): ((BaseVideoData, Long) -> Unit)?

    fun getSeekHideTask(): Runnable?

    fun setLooping(looping: Boolean)

    fun setControlsVisible(visible: Boolean)

    fun setSeekPosition(seekPosition: Long?)

    fun setSeekbarListener(seekbarState: ZExoSeekbar.SeekbarState?)

    fun startPlayback()

    fun pausePlayback()

    fun isMuted(): Boolean

    fun isControlsLocked(): Boolean

    fun getControlsHideTask(): Runnable?

    object VideoControlsStateHelper {
        fun applyPlaybackState(
            controller: VideoControlsInteraction,
            playing: Boolean,
        ) {
            // The controller must be a BaseVideoVM here and a VideoAllControlsType1VM below. Any
            // other implementation makes the cast throw ClassCastException.
            val target = controller as BaseVideoVM
            // The data stores paused, which is the inverse of playing, so playing true writes
            // paused false.
            target.videoData?.setPaused(!playing)
            if (playing) {
                // Only the start path notifies the container held by the player helper. The call
                // is skipped silently when the helper, its reference or the container is missing.
                target.playerHelper?.containerRef?.get()?.onPlaybackStarted()
                (controller as VideoAllControlsType1VM).let { typedController ->
                    typedController.onVideoPlayed()
                    // Both branches first tell the view model about the change and then refresh
                    // the play/pause control with the matching flag, so the control follows the
                    // actual state.
                    VideoPlayPauseInteraction.PlayPauseHelper.updatePlayPauseState(typedController, true, false)
                }
            } else {
                (controller as VideoAllControlsType1VM).let { typedController ->
                    typedController.onVideoPaused()
                    VideoPlayPauseInteraction.PlayPauseHelper.updatePlayPauseState(typedController, false, false)
                }
            }
        }
    }
}
