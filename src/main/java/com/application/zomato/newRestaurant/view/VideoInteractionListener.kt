package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Hears the header's background video: when it ends it starts again from the top (the view
 * replays it); the page offers no full screen or threshold action for it.
 */
class VideoInteractionListener(private val videoView: MediaSnippetType1VideoView) : VideoEventListener {
    override fun videoPlaybackEnded(): Boolean {
        videoView.videoVM?.playVideo()
        return true
    }

    override fun onVideoThresholdReached(data: ActionItemData?) = Unit

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit
}
