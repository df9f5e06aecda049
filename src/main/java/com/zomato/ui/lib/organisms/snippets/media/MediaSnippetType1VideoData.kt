package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The video of a media snippet (type 1): where it streams from, its still image, and how it behaves while it plays. */
class MediaSnippetType1VideoData : BaseVideoData() {

    override var url: String? = null

    var id: String? = null

    var thumbnail: ImageData? = null

    /** The screen stays on while the video plays. */
    var shouldKeepScreenOn: Boolean = true

    /** Playing the video takes the audio focus from other apps. */
    var shouldTakeAudioFocus: Boolean = true

    /** Takes the address, id and still image of the network video [video]. */
    fun setFrom(video: NetworkVideoData) {
        url = video.url
        id = video.id
        thumbnail = video.thumbnail
    }
}
