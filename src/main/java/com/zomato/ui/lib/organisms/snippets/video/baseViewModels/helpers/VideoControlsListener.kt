package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** A video snippet's controls, told to show or hide each control from its view model's state. */
interface VideoControlsListener {
    fun updateControlsVisibility()
    fun updateExpandVisibility()
    fun updateMuteVisibility()
    fun updatePlayVisibility()
    fun updateTitleVisibility()
    fun updateSubtitleVisibility()
    fun updateProgressVisibility()
    fun updateSeekBarVisibility()
    fun updateTimerVisibility()
    fun updateReplayVisibility()
    fun updateLoaderVisibility()
    fun updateThumbnailVisibility()
    fun updateFullScreenVisibility()
    fun updateCaptionVisibility()
    fun updateOverlayVisibility()
    fun updateBufferingVisibility()
    fun updateDurationVisibility()
    fun updateForwardVisibility()
    fun updateRewindVisibility()
}
