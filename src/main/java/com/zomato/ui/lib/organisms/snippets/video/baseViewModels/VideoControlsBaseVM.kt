package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/** The state of a video's controls that its view shows: whether the expand control shows (a View visibility). */
interface VideoControlsBaseVM {
    fun getExpandVisibility(): Int
}
