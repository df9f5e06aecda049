package com.zomato.ui.atomiclib.utils.video.toro.media

import java.io.Serializable

/** Where a video stood when it left the screen: the window and the position in it. */
data class PlaybackInfo(
    var resumeWindow: Int = -1,
    var resumePosition: Long = 0L
) : Serializable {
    /** The position to resume from, in ms. */
    val position: Long get() = resumePosition
}
