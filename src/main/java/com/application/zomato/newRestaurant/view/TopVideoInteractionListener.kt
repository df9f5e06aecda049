package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Hears the restaurant page's top video: at its end it plays again while the header is expanded
 * ([isExpanded]); a threshold action goes to the page.
 */
class TopVideoInteractionListener(
    private val videoView: MediaSnippetType1VideoView,
    private val activity: ResMenuCartActivity,
    private val isExpanded: Boolean
) : VideoEventListener {
    override fun videoPlaybackEnded(): Boolean {
        if (!isExpanded || !activity.canPlayMedia()) return false
        videoView.videoVM?.playVideo()
        return true
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        activity.handleClickAction(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit
}
