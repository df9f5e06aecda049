package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.media3.common.Player

/** The play/pause control of the media kit's video views: a tap pauses what plays, or prepares and plays it. */
class VideoPlayerHelper(val vm: ViewModel) {

    interface ViewModel {
        val player: Player?
        var isPlayRequested: Boolean

        fun isPlaying(): Boolean = player?.isPlaying == true

        fun playVideo()
    }

    fun prepareForPlayback() {
        vm.player?.prepare()
    }
}
