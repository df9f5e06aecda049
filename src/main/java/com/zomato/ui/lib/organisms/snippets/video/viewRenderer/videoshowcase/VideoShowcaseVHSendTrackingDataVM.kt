package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer

/** Hands a showcase card ([holder]) to its video model as the row that plays the video. */
class VideoShowcaseVHSendTrackingDataVM(private val holder: VideoShowcaseViewHolder) : ToroPlayer {
    override fun getPlayerView(): View = holder.playerView

    override fun wantsToPlay(): Boolean = holder.wantsToPlay()
}
