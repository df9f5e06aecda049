/*
 * Turns taps on the video into control actions. A single tap toggles play and pause while playback
 * is active, and otherwise shows the controls and schedules them to hide. A double tap seeks 10 s
 * back or forward depending on where it lands, and falls back to single-tap handling in the middle
 * band or when the controls are locked. Both handlers first send taps to handleIdleControlsTap
 * while controlsState is 0.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import kotlin.math.max
import kotlin.math.min

class VideoGestureListener(
    val controller: VideoControlsInteraction,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Both handlers cast controller to VideoAllControlsType1VM and also to BaseVideoVM, so any
        // other implementation throws here.
        val videoControlsState = controller as VideoAllControlsType1VM
        if (videoControlsState.controlsState == 0) {
            videoControlsState.handleIdleControlsTap()
            return true
        }

        if (controller.isPlaybackActive()) {
            val currentPlayer = (controller as BaseVideoVM).playerHelper
            // Playback pauses only when a helper exists and reports that it is playing. A missing
            // helper leads to startPlayback instead.
            val shouldPause = currentPlayer != null && currentPlayer.isPlaying()
            if (shouldPause) {
                controller.pausePlayback()
            } else {
                controller.startPlayback()
            }
        } else {
            // When playback is not active, a tap only brings the controls up and arms their
            // auto-hide.
            videoControlsState.showAndScheduleHide()
            videoControlsState.scheduleAutoHide()
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val videoControlsState = controller as VideoAllControlsType1VM
        if (videoControlsState.controlsState == 0) {
            videoControlsState.handleIdleControlsTap()
            return true
        }

        if (controller.isControlsLocked()) {
            // Locked controls disable seeking, so a double tap acts like a single tap.
            onSingleTapConfirmed(e)
            return true
        }

        val seekAmountMillis = 10000L
        val contextWidth =
            (controller as BaseVideoVM).toroPlayer?.getPlayerView()?.context?.let {
                // The rewind zone is any x below 40% of the screen width, for example below 432 px
                // on a 1080 px screen. Without a player view the bound is -1, so no tap counts as
                // a rewind.
                AtomicViewUtils.getScreenWidth(it) / 2.5f
            } ?: -1f

        if (e.x < contextWidth) {
            videoControlsState.showAndScheduleHide()
            videoControlsState.getAnimationController()?.flashSecondView()
            controller.getSeekBackCallback()?.invoke(controller.getSeekbarModel())
            val playedMillis = videoControlsState.playerHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L
            videoControlsState.playerHelper?.let { player ->
                val rewindPosition = max(playedMillis - seekAmountMillis, 0L)
                player.playable.player?.seekTo(rewindPosition)
            }
            videoControlsState.scheduleAutoHide()
            videoControlsState.refreshTimeDisplay()
            return true
        }

        val forwardThreshold =
            (controller as BaseVideoVM).toroPlayer?.getPlayerView()?.context?.let {
                // The forward zone is any x above about 60% of the width, for example 1080 / 1.67
                // ≈ 646.7 px. Taps between 432 and 646.7 px fall through to single-tap handling. A
                // missing view gives Float.MAX_VALUE, which turns the zone off.
                AtomicViewUtils.getScreenWidth(it) / 1.67f
            } ?: Float.MAX_VALUE
        if (e.x > forwardThreshold) {
            videoControlsState.showAndScheduleHide()
            videoControlsState.getAnimationController()?.flashThirdView()
            controller.getSeekForwardCallback()?.invoke(controller.getSeekbarModel())
            val initialPlayed = videoControlsState.playerHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L
            videoControlsState.playerHelper?.let { player ->
                val target = min(initialPlayed + seekAmountMillis, player.getDuration())
                player.playable.player?.seekTo(target)
            }
            videoControlsState.scheduleAutoHide()
            videoControlsState.refreshTimeDisplay()
            return true
        }

        // A double tap in the middle band is handled exactly like a single tap.
        onSingleTapConfirmed(e)
        return true
    }
}
