package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViewHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackCallbacks
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlayerController
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.SnippetVideoConfig
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.DefaultPlayerCreator
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerCreatorRegistry
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

/**
 * The model of one video snippet: its video, the player helper that plays it in the row's player
 * view ([viewHolder]), and the controls view it keeps up to date ([controlsHelper]). It follows the
 * app-wide sound setting (as an Observer of VideoPreferences) and pauses with its screen.
 */
abstract class BaseVideoVM : VideoPlaybackCallbacks, VideoPlayerController, Observer, DefaultLifecycleObserver {

    var videoData: BaseVideoData? = null
        private set

    val videoConfig: SnippetVideoConfig?
        get() = videoData?.snippetVideoConfig

    var playerHelper: ZExoPlayerViewHelper? = null
        @JvmName("assignPlayerHelper") set

    /** The helper under the names its callers use. */
    val exoPlayerHolder: ZExoPlayerViewHelper? get() = playerHelper
    val player: ZExoPlayerViewHelper? get() = playerHelper

    /** The row that shows the player. */
    var viewHolder: ToroPlayer? = null
    val toroPlayer: ToroPlayer? get() = viewHolder

    var containerRef: WeakReference<Container>? = null

    var controlsHelper: VideoControlsViewHelper? = null

    /** The still image and loader over the player: shown until the video is ready. */
    var visibility: Int = View.VISIBLE
        private set

    /** 0 until the video first plays (a tap then starts it), 1 after. */
    var controlsState: Int = 0
        private set

    var isBuffering = false
        private set

    var isFullscreen = false
        private set

    private var savedPlaybackInfo = PlaybackInfo()
    private var loadStartTime = 0L

    private var errorTracking: ((BaseVideoData) -> Unit)? = null
    private var lagTime: ((BaseVideoData, Long, String) -> Unit)? = null

    /** Told of the video, its load time in ms and its url once it is ready to play. */
    override val dataLoadCallback: ((BaseVideoData, Long, String) -> Unit)?
        get() = getLagTimeLambda()

    /** Play and pause tracking: the video, its position and duration (ms), whether muted and whether it autoplays. */
    open fun getTrackPlayLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null

    open fun getTrackPauseLambda(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null

    open fun getErrorTrackingLambda(): ((BaseVideoData) -> Unit)? = errorTracking

    open fun setErrorTrackingLambda(fn: ((BaseVideoData) -> Unit)?) {
        errorTracking = fn
    }

    open fun getLagTimeLambda(): ((BaseVideoData, Long, String) -> Unit)? = lagTime

    open fun setLagTimeLambda(fn: ((BaseVideoData, Long, String) -> Unit)?) {
        lagTime = fn
    }

    private fun track(lambda: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
        val data = videoData ?: return
        val helper = playerHelper ?: return
        lambda?.invoke(data, helper.getLatestPlaybackInfo().position, helper.getDuration(), !VideoPreferences.isAudioEnabled, videoConfig?.autoplay == 1)
    }

    /** Shows the controls (and arms their auto-hide). */
    abstract fun P0()

    abstract fun setControlsShown(visible: Boolean)

    /** Starts following the app-wide sound setting. */
    abstract fun onAttach()

    abstract fun onDetachObserver()

    abstract fun stopProgressUpdates()

    abstract fun detachView()

    abstract fun seekToPosition(position: Long): Unit?

    abstract fun registerPlaybackObserver(): Unit?

    abstract fun onViewRecycled()

    abstract fun getCornerRadius(): Float

    abstract fun refreshTimeDisplay()

    /** The posted progress step: the shown time is brought up to the player's. */
    fun updateProgress() = refreshTimeDisplay()

    open fun setItem(baseData: BaseVideoData?) {
        if (baseData !== videoData) savedPlaybackInfo = PlaybackInfo()
        videoData = baseData
        visibility = View.VISIBLE
        controlsState = 0
    }

    /** Builds the player for [viewHolder] and [videoData] (once), and plays when the config says autoplay. */
    override fun startPlayer() {
        val holder = viewHolder ?: return
        val data = videoData ?: return
        val helper = playerHelper ?: run {
            val registry = PlayerCreatorRegistry.getInstance(holder.getPlayerView().context)
            val config = registry.getDefaultConfig()
            val creator = registry.creators.getOrPut(config) { DefaultPlayerCreator(registry, config) }
            ZExoPlayerViewHelper(holder, Uri.parse(data.url ?: ""), creator, false, false).also { playerHelper = it }
        }
        helper.containerRef = containerRef
        registerPlaybackObserver()
        loadStartTime = System.currentTimeMillis()
        helper.initialize(savedPlaybackInfo, true)
        setAudioEnabled(VideoPreferences.isAudioEnabled)
        onAttach()
        if (videoConfig?.autoplay == 1 && !data.pausedByViewer) onVideoPlayed()
    }

    override fun detachPlayer() {
        playerHelper?.observers?.remove(this)
        onDetachObserver()
        playerHelper = null
    }

    override fun releaseHelper() {
        playerHelper?.let { savedPlaybackInfo = it.getLatestPlaybackInfo() }
        playerHelper?.release()
    }

    override fun setPlayerHelper(helper: ZExoPlayerViewHelper) {
        VideoPlayerController.VideoPlayerControllerHelper.replacePlayerHelper(this, helper)
    }

    /** The same as [setPlayerHelper]. */
    fun setPlayerViewHelper(helper: ZExoPlayerViewHelper) = setPlayerHelper(helper)

    /** The row that shows this video's player (the same as [viewHolder]). */
    val playerContainer: ToroPlayer?
        get() = viewHolder

    override fun setAudioEnabled(enabled: Boolean) {
        playerHelper?.setVolume(if (enabled) 1f else 0f)
    }

    fun toggleMuteUnmuteAudio(isMuted: Boolean) {
        setAudioEnabled(!isMuted)
    }

    /** The app-wide sound setting changed. */
    override fun update(o: Observable?, arg: Any?) {
        setAudioEnabled(VideoPreferences.isAudioEnabled)
    }

    open fun onVideoPlayed() {
        val helper = playerHelper ?: run { startPlayer(); playerHelper } ?: return
        if (helper.isPlaying()) return
        controlsState = 1
        helper.play()
        track(getTrackPlayLambda())
    }

    open fun onVideoPaused() {
        playerHelper?.pause()
        track(getTrackPauseLambda())
    }

    /** A tap before the video first played: it starts. */
    fun handleIdleControlsTap() {
        videoData?.setPaused(false)
        onVideoPlayed()
    }

    /** Keeps the position, then lets the player go (the row left the screen or was recycled). */
    fun unbindPlayer() {
        stopProgressUpdates()
        releaseHelper()
        detachPlayer()
    }

    fun release() {
        unbindPlayer()
    }

    open fun onControlsVisibilityChanged(visible: Boolean) {
        if (visible) P0()
    }

    open fun onOrientationChanged(isLandscape: Boolean) {
        setFullscreen(isLandscape)
    }

    /** Coming back on screen resumes an autoplay video that the viewer did not pause. */
    open fun onVisibilityChanged(isVisible: Boolean) {
        val data = videoData ?: return
        if (isVisible && videoConfig?.autoplay == 1 && !data.pausedByViewer && playerHelper?.isPlaying() != true) {
            onVideoPlayed()
        }
    }

    override fun videoPlaybackEnded() {
        controlsState = 0
        savedPlaybackInfo = PlaybackInfo()
        stopProgressUpdates()
    }

    override fun setPlaybackState(playing: Boolean) {
        if (playing) onVideoPlayed() else onVideoPaused()
    }

    override fun setBuffering(buffering: Boolean) {
        isBuffering = buffering
    }

    override fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
    }

    override fun onPlaybackError(error: PlaybackException): Boolean {
        videoData?.let { getErrorTrackingLambda()?.invoke(it) }
        return VideoPlayerController.VideoPlayerControllerHelper.handlePlaybackError(this, error)
    }

    override fun onVideoReady() {
        if (visibility != View.GONE) {
            visibility = View.GONE
            videoData?.let { data ->
                dataLoadCallback?.invoke(data, System.currentTimeMillis() - loadStartTime, data.url ?: "")
            }
        }
        refreshTimeDisplay()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (playerHelper?.isPlaying() == true) onVideoPaused()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
