package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

/** Holds the frame settings of the video a view model shows. */
class VideoViewStrokeHelperDefaultImpl {
    var strokeData: VideoViewStrokeData? = null
}
