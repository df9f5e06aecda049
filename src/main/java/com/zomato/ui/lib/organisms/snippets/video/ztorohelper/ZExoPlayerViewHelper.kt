package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackCallbacks
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlaybackObserver
import java.lang.ref.WeakReference

/**
 * Plays [uri] for one list row ([toroPlayer]) on a player made by [creator], shown in the row's
 * PlayerView, and tells its observers when playback changes. With [lazyPrepare] the media loads on
 * the first play; with [repeat] it plays in a loop.
 */
class ZExoPlayerViewHelper(
    val toroPlayer: ToroPlayer,
    val uri: Uri?,
    private val creator: DefaultPlayerCreator,
    private val lazyPrepare: Boolean,
    private val repeat: Boolean,
) {
    class Builder {
        var toroPlayer: ToroPlayer? = null
        var uri: Uri? = null

        /** The row that shows the player (the same as [toroPlayer]). */
        var playerContainer: ToroPlayer?
            get() = toroPlayer
            set(value) {
                toroPlayer = value
            }

        /** A helper for [toroPlayer] and [uri] on the default player, or null without a row to show it in. */
        fun build(): ZExoPlayerViewHelper? {
            val player = toroPlayer ?: return null
            val registry = PlayerCreatorRegistry.getInstance(player.getPlayerView().context)
            val config = registry.getDefaultConfig()
            val creator = registry.creators.getOrPut(config) { DefaultPlayerCreator(registry, config) }
            return ZExoPlayerViewHelper(player, uri, creator, false, false)
        }
    }

    /** Build a new helper once when the decoder fails to start. */
    var recoverOnDecoderError = true

    var containerRef: WeakReference<Container>? = null

    var player: ExoPlayer? = null
        private set

    /** The helper that holds the player (the same object, under the names its callers use). */
    val playable: ZExoPlayerViewHelper get() = this
    val playerState: ZExoPlayerViewHelper get() = this
    val observerRegistry: ZExoPlayerViewHelper get() = this

    val observers: MutableSet<PlaybackObserver> = LinkedHashSet()

    private var playbackInfo = PlaybackInfo()

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            observers.toList().forEach { it.onPlaybackUpdate() }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val callbacks = observers.filterIsInstance<VideoPlaybackCallbacks>()
            when (playbackState) {
                Player.STATE_BUFFERING -> callbacks.forEach { it.setBuffering(true) }
                Player.STATE_READY -> callbacks.forEach { it.setBuffering(false); it.onVideoReady() }
                Player.STATE_ENDED -> callbacks.forEach { it.videoPlaybackEnded() }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            observers.filterIsInstance<VideoPlaybackCallbacks>().forEach { it.onPlaybackError(error) }
        }
    }

    /** Creates the player, loads the video and moves to [info]'s position. */
    fun initialize(info: PlaybackInfo, prepare: Boolean) {
        playbackInfo = info
        val exoPlayer = player ?: creator.createPlayer().also {
            it.addListener(listener)
            player = it
        }
        exoPlayer.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        uri?.let { exoPlayer.setMediaItem(MediaItem.fromUri(it), info.resumePosition) }
        (toroPlayer.getPlayerView() as? PlayerView)?.player = exoPlayer
        if (prepare && !lazyPrepare) exoPlayer.prepare()
    }

    fun play() {
        val exoPlayer = player ?: return
        if (exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        containerRef?.get()?.onPlaybackStarted()
    }

    fun pause() {
        val exoPlayer = player ?: return
        exoPlayer.playWhenReady = false
        playbackInfo = getLatestPlaybackInfo()
        observers.toList().forEach { it.onPlayerPaused() }
    }

    /** True once the player has its video loaded (or loading), i.e. it has left the idle state. */
    fun isPrepared(): Boolean = player?.let { it.playbackState != Player.STATE_IDLE } == true

    /** True while the player is set to play (also while it buffers). */
    fun isPlaying(): Boolean = player?.playWhenReady == true

    /** Duration in ms, or a negative value while unknown. */
    fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: -1L

    fun getPlaybackInfo(): PlaybackInfo = getLatestPlaybackInfo()

    fun getLatestPlaybackInfo(): PlaybackInfo {
        val exoPlayer = player ?: return playbackInfo
        return PlaybackInfo(exoPlayer.currentMediaItemIndex, exoPlayer.currentPosition)
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    fun release() {
        player?.let {
            playbackInfo = getLatestPlaybackInfo()
            it.removeListener(listener)
            (toroPlayer.getPlayerView() as? PlayerView)?.player = null
            it.release()
        }
        player = null
    }
}
