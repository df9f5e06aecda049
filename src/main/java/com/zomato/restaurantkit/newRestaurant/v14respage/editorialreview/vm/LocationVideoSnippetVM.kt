/*
 * Turns a LocationVideoSnippetData item into a bindable view model for a location video. When an
 * item is set, its video data is wrapped with autoplay forced on and handed to an embedded
 * VideoCallbacks controller. The controller holds only a weak reference back to this view model as
 * its event listener. Every tracking hook is a no-op, and the view model ignores the threshold and
 * full-screen events it receives.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.vm

import com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models.LocationVideoSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import java.lang.ref.WeakReference

class LocationVideoSnippetVM(
    host: LocationVideoSnippetHost?,
    index: Int,
) : ItemViewModel(), VideoEventListener {
    var snippetData: LocationVideoSnippetData? = null

    /**
     * The controller sees this view model only through a WeakReference, so the controller does not
     * keep it alive. The five empty lambdas mean play, pause, error, mute and lag events are
     * accepted but record nothing.
     */
    val callbacks = VideoCallbacks(
        WeakReference<VideoEventListener>(this),
    ).apply {
        trackPlay = { _, _, _, _, _ -> }
        trackPause = { _, _, _, _, _ -> }
        errorTracking = { _ -> }
        muteUnmute = { _, _ -> }
        lagTime = { _, _, _ -> }
    }

    override fun videoPlaybackEnded(): Boolean {
        return false
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        // no implementation required
    }

    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) {
        // no implementation required
    }
    
    /**
     * The `as` cast lets null through but throws ClassCastException for any non-null item that is
     * not LocationVideoSnippetData.
     */
    override fun setItem(item: Any?) = setItem(item as LocationVideoSnippetData?)

    fun setItem(item: LocationVideoSnippetData?) {
        // Items are matched by itemIndex only. If the bound item has index 3 and a new item also
        // has index 3, the new item is ignored even when its video differs. A null item replacing
        // a non-null one clears snippetData and notifies, but the controller keeps its previous
        // video.
        if (snippetData?.itemIndex != item?.itemIndex) {
            snippetData = item
            snippetData?.videoData?.let { videoData ->
                callbacks.setItem(
                    VideoSelectiveControlsType1Data(videoData).apply {
                        // The safe call skips forcing autoplay when the wrapped data has no
                        // snippetVideoConfig.
                        snippetVideoConfig?.autoplay = 1
                    },
                )
            }
            // This runs only when the index changed, so rebinding the same index does not trigger
            // a redraw.
            notifyChange()
        }
    }

    interface LocationVideoSnippetHost

    /**
     * Each base-class hook reads from or writes to one of the mutable lambda fields below, so
     * whoever holds the controller can swap tracking behaviour at runtime.
     */
    class VideoCallbacks(weakVideoEventListener: WeakReference<VideoEventListener>?) : VideoSelectiveControlsType1VM(weakVideoEventListener) {
        var trackPlay: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
        var trackPause: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
        var errorTracking: ((BaseVideoData) -> Unit)? = null
        var muteUnmute: ((BaseVideoData, Long) -> Unit)? = null
        var lagTime: ((BaseVideoData, Long, String) -> Unit)? = null
        override fun getTrackPlayLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
            return trackPlay
        }

        override fun getTrackPauseLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? {
            return trackPause
        }

        /**
         * Both play and pause requests toggle mute here instead of starting or stopping the
         * player.
         */
        override fun startPlayback() {
            toggleMute()
        }

        override fun pausePlayback() {
            toggleMute()
        }

        /**
         * The same muteUnmute field backs both this getter and setOnVideoDataAction.
         */
        override fun getOnVideoChanged(): ((BaseVideoData, Long) -> Unit)? {
            return muteUnmute
        }

        override fun getErrorTrackingLambda(): ((BaseVideoData) -> Unit)? {
            return errorTracking
        }

        override fun getLagTimeLambda(): ((BaseVideoData, Long, String) -> Unit)? {
            return lagTime
        }

        override fun setOnVideoDataAction(fn: ((BaseVideoData, Long) -> Unit)?) {
            muteUnmute = fn
        }

        override fun setErrorTrackingLambda(fn: ((BaseVideoData) -> Unit)?) {
            errorTracking = fn
        }

        override fun setLagTimeLambda(fn: ((BaseVideoData, Long, String) -> Unit)?) {
            lagTime = fn
        }

        /**
         * Playback info is read from the player only when videoData is non-null. The listener is
         * notified only if both values exist and the weak reference is still alive. The auto-hide
         * timer is scheduled in every case.
         */
        override fun handleFullScreen() {
            val currentVideoData = this.videoData
            val playbackInfo = currentVideoData?.let { player?.getLatestPlaybackInfo() }

            if (currentVideoData != null && playbackInfo != null) {
                getListenerReference()?.get()?.onFullScreenClicked(currentVideoData, playbackInfo)
            }
            scheduleAutoHide()
        }

        override fun setControlsShown(showControls: Boolean) {
        }
    }
}
