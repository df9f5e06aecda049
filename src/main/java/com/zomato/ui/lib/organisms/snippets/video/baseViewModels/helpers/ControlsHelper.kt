package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * What a video view can be asked to do by its controls, and the lifecycle and player events its helpers hear. A
 * helper answers the calls it has a part in; the others do nothing.
 */
interface ControlsHelper {
    fun playVideo() {}

    fun pauseVideo() {}

    fun resetVideo() {}

    fun hidePlayerControls() {}

    fun cancelPlayerAnimations() {}

    fun showPlayerControls() {}

    fun mutePlayer() {}

    fun unmutePlayer() {}

    fun toggleFullscreen() {}

    fun seekForward() {}

    fun seekBackward() {}

    fun retryPlayback() {}

    fun releasePlayer() {}

    fun refreshVideo() {}

    fun onBufferingStart() {}

    fun onSeekComplete() {}

    fun onVideoError() {}

    fun onVideoComplete() {}

    fun onResume() {}

    fun onPause() {}

    fun onStart() {}

    fun onStop() {}

    fun onInit() {}

    fun onAttach() {}

    fun onDetach() {}

    fun onFocus() {}

    fun onDismiss() {}

    fun onBack() {}

    fun onClick() {}

    fun onPrepared() {}

    fun onBuffering() {}

    fun onSeek() {}

    fun onError() {}

    fun onComplete() {}

    fun onVolumeChange() {}

    fun onRelease() {}

    fun refreshPrimaryControl() {}

    fun refreshSecondaryControl() {}

    fun refreshTertiaryControl() {}

    fun refreshFourthControl() {}

    fun onSaveState() {}

    fun onRestore() {}

    fun onEmpty() {}

    fun onHide() {}

    fun onClear() {}

    fun onRefresh() {}
}
