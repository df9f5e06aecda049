package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** The controls view of a video view model: it redraws the parts the model names when they change. */
interface VideoControlsViewHelper {
    fun updateSeekbar()

    fun refreshTitle()

    fun refreshTitles()

    fun updateTimeText()

    fun updateTimers()

    fun applyVisibility()

    fun hideViews()

    fun resetTitle()

    fun resetProgress()

    fun resetTimes()

    fun resetSeekbar()

    fun resetButtons()

    fun resetIcons()

    fun resetOrientation()
}
