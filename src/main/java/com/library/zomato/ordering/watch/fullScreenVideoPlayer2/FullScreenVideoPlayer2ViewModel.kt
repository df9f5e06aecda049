/*
 * ViewModel for a full-screen video player. It derives overlay, data, status and loaded-flag
 * LiveData from the repository's playlist resource, and acts as the interaction listener for the
 * video text snippet view. Playback end, deeplink taps and snippet actions become one-shot
 * SingleLiveEvents for the screen to consume. Tracking callbacks go straight to
 * VideoV14EventsTracker. On clear, the repository's pending call is cancelled.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class FullScreenVideoPlayer2ViewModel(
    val repository: FullScreenVideoPlayer2Repository
) : ViewModel(), ZVideoTextSnippetType2.InteractionListener {

    /**
     * This one instance is what overlayLiveData emits on every playlist update, set to the
     * update's status, so observers always get the same object back.
     */
    val overlayData = NitroOverlayData()

    // Derived views of the playlist resource
    val overlayLiveData = LiveDataTransformations.map(repository.playlistLiveData) {
        overlayData.apply {
            setOverlayType(
                when (it.status) {
                    Resource.Status.SUCCESS -> NitroOverlayData.OVERLAY_TYPE_NONE
                    Resource.Status.ERROR -> NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
                    Resource.Status.LOADING -> NitroOverlayData.OVERLAY_TYPE_PROGRESS
                }
            )
        }
    }
    /**
     * These three maps and overlayLiveData each observe the same repository source separately, and
     * each one updates only while it has its own active observer.
     */
    val playlistData = LiveDataTransformations.map(repository.playlistLiveData) { it.data }
    val playlistStatus = LiveDataTransformations.map(repository.playlistLiveData) { it.status }
    val isPlaylistLoaded = LiveDataTransformations.map(repository.playlistLiveData) { it.status == Resource.Status.SUCCESS }

    /**
     * The event carries no payload, so the null value only marks that it fired.
     */
    val playbackEndedEvent = SingleLiveEvent<Void?>()
    val deeplinkEvent = SingleLiveEvent<String>()
    /**
     * Both halves are passed on as received, so either one may be null.
     */
    val snippetActionEvent = SingleLiveEvent<Pair<VideoTextSnippetDataType2?, ZExoSeekbar.SeekbarState?>>()
    override fun onSnippetActionEvent(type: VideoTextSnippetDataType2?, state: ZExoSeekbar.SeekbarState?) {
        snippetActionEvent.value = Pair(type, state)
    }

    override fun videoPlaybackEnded(): Boolean {
        playbackEndedEvent.value = null
        return true
    }

    /**
     * Only a DeeplinkActionData with a non-empty URL is emitted. Other action types, a null
     * button, and "" are dropped silently.
     */
    override fun onButtonClicked(btnData: ActionItemData?) {
        (btnData?.actionData as? DeeplinkActionData)
            ?.url
            ?.takeIf { it.isNotEmpty() }
            ?.let(deeplinkEvent::setValue)
    }

    override fun onCleared() {
        // This stops an in-flight playlist request from finishing after the ViewModel is gone. The
        // safe call covers the case where no call was ever made.
        repository.call?.cancel()
        super.onCleared()
    }

    /**
     * Each tracking override returns whatever the matching VideoV14EventsTracker call returns.
     */
    override fun onTrackingEvent(dataList: List<TrackingData>?, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackEvents(dataList, clickData)

    override fun onVideoTracking(dataList: List<TrackingData>?) =
        VideoV14EventsTracker.trackEvent(dataList)

    override fun onSnippetTracking(dataList: List<TrackingData>?) =
        VideoV14EventsTracker.trackEvent(dataList)

    // Only the second list is tracked
    override fun onClickTracking(dataList: List<TrackingData>?, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackClick(clickData)

    override fun onResolutionTracked(time: Long, resolution: String, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackResolution(time, resolution, clickData)

    override fun onSeekbarStateTracked(state: ZExoSeekbar.SeekbarState?, list: List<TrackingData>?, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackSeekbarState(state, list, clickData)

    override fun onSeekbarProgressTracked(state: ZExoSeekbar.SeekbarState?, time: Long, duration: Long, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackSeekbarProgress(state, time, duration, clickData)

    override fun onPlaybackTimeTracked(time: Long, clickData: List<TrackingData>?) =
        VideoV14EventsTracker.trackPlaybackTime(time, clickData)

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}
    override fun fireDeeplink(deeplink: String?) {
        // Unlike onButtonClicked, this passes the value through unchecked, so null or empty
        // deeplinks do reach observers.
        deeplinkEvent.value = deeplink
    }

    override fun onVideoThresholdReached(action: ActionItemData?) {}
    /**
     * This reads the repository's current value rather than observing it. It returns null unless
     * the latest resource is SUCCESS, so it gives nothing during LOADING or after ERROR, even if
     * earlier data existed.
     */
    fun getShareData(): ShareData? {
        val resource = repository.playlistLiveData.value
        if (resource?.status != Resource.Status.SUCCESS) return null
        return resource?.data?.shareData
    }
}
