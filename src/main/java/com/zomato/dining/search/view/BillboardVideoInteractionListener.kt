package com.zomato.dining.search.view

import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The dining search page as the host of its billboard video: a threshold's action runs on the page. */
class BillboardVideoInteractionListener(private val fragment: DiningSearchV14Fragment) : VideoEventListener {
    override fun videoPlaybackEnded(): Boolean = false

    override fun onVideoThresholdReached(data: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(data, fragment.activity)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit
}
