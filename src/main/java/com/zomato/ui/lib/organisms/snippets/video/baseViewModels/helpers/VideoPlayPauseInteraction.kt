package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** Play/pause state of a video's controls. */
interface VideoPlayPauseInteraction {
    object PlayPauseHelper {
        /**
         * The play button shows while paused (or while [keepControlsShown]) and hides while playing;
         * auto-hide runs only while playing.
         */
        fun updatePlayPauseState(viewModel: VideoAllControlsType1VM, playing: Boolean, keepControlsShown: Boolean) {
            viewModel.setControlsShown(!playing || keepControlsShown)
            if (playing) viewModel.scheduleAutoHide() else viewModel.cancelAutoHide()
            viewModel.controlsHelper?.resetButtons()
        }
    }
}
