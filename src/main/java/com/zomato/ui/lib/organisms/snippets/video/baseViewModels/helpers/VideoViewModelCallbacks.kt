/*
 * Declares the hooks a video view model exposes for data loading and changes, player preparation,
 * control visibility, loading state, clicks, time display and retry.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoViewModelCallbacks {
    val onDataLoaded: (BaseVideoData) -> Unit
    val onDataChanged: (BaseVideoData) -> Unit

    fun onPlayerPrepared()

    fun showControls()

    fun hideControls()

    fun onPause()

    fun onVideoEnd()

    fun setLoading(loading: Boolean)

    fun onVideoClick()

    fun refreshTimeDisplay()

    fun onRetry()
}
