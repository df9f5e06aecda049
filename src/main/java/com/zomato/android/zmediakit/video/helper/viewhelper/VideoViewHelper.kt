package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.media3.common.Player

/** A video view's helper: its player's state ([playerVm]); the mute button flips the player's volume. */
class VideoViewHelper(val playerVm: PlayerVM) {
    class PlayerVM {
        var player: Player? = null
    }
}
