package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * The playlist video snippet. Only its [InteractionListener] is used in this tree (the playlist
 * page's model implements it); the view itself is drawn nowhere here.
 */
class ZVideoTextSnippetType2 {
    /** What a playlist video tells its page: its actions, taps, end and tracking events. */
    interface InteractionListener : VideoEventListener {
        fun onSnippetActionEvent(type: VideoTextSnippetDataType2?, state: ZExoSeekbar.SeekbarState?)
        fun onButtonClicked(btnData: ActionItemData?)
        fun onTrackingEvent(dataList: List<TrackingData>?, clickData: List<TrackingData>?)
        fun onVideoTracking(dataList: List<TrackingData>?)
        fun onSnippetTracking(dataList: List<TrackingData>?)
        fun onClickTracking(dataList: List<TrackingData>?, clickData: List<TrackingData>?)
        fun onResolutionTracked(time: Long, resolution: String, clickData: List<TrackingData>?)
        fun onSeekbarStateTracked(state: ZExoSeekbar.SeekbarState?, list: List<TrackingData>?, clickData: List<TrackingData>?)
        fun onSeekbarProgressTracked(state: ZExoSeekbar.SeekbarState?, time: Long, duration: Long, clickData: List<TrackingData>?)
        fun onPlaybackTimeTracked(time: Long, clickData: List<TrackingData>?)
        fun fireDeeplink(deeplink: String?)
    }
}
