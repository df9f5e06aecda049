package com.zomato.ui.lib.organisms.snippets.video.utils

import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * Plays [videoVM]'s video in [playerView] for a list row: the player starts when the row comes on the window and is
 * let go when it leaves. [wantsToPlay] and [autoPlay] answer the row's container.
 */
class DefaultToroPlayerImplementation(
    override val playerView: PlayerView,
    private val videoVM: BaseVideoVM,
    private val wantsToPlay: Boolean,
    private val autoPlay: Boolean,
) : VideoToroPlayer, VideoPlayable {

    /** The row's position in its list, read when asked. */
    var positionProvider: () -> Int = { -1 }

    override val playbackInfo: PlaybackInfo
        get() = videoVM.playerHelper?.getLatestPlaybackInfo() ?: PlaybackInfo()

    override val videoData: BaseVideoData?
        get() = videoVM.videoData

    override fun wantsToPlay(): Boolean = wantsToPlay

    override fun shouldAutoPlay(): Boolean = autoPlay

    override fun attachContainer(container: Container) = bindContainer(WeakReference(container), null)

    override fun bindContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        videoVM.containerRef = container
        playbackInfo?.let { videoVM.seekToPosition(it.position) }
    }

    override fun onAttachToWindow() = videoVM.startPlayer()

    override fun onDetachFromWindow() = videoVM.release()
}
