package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The screen that hosts a video snippet: told when it ends, passes a threshold or asks for full screen. */
interface VideoEventListener {
    /** Returns true when the host took over what follows the end (e.g. the next video). */
    fun videoPlaybackEnded(): Boolean

    fun onVideoThresholdReached(data: ActionItemData?)

    fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
}
