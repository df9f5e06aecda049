/*
 * Drives a video snippet's on-screen controls. It copies position, buffer and duration from the
 * bound player holder into a seekbar model and into current, total and remaining time texts, and
 * hands them to controlsHelper for drawing. Two runnables run on a main-looper handler: a refresh
 * that re-posts itself every second, and a hide task posted 2500 ms later that fades the controls
 * out. A seek runs from onPlayClicked to onSeekStopped: the tick stops and the controlsLocked flag
 * holds off time-label updates and auto-hide until the seek ends. Per-control visibility comes
 * from canShowControls and videoConfig flags, and stroke and corner values come from
 * VideoViewStrokeData.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.util.Util
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAnimationController
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * listenerRef is dereferenced at each use, so playback-ended and full-screen events are dropped
 * when the reference is null or its listener is gone.
 */
open class VideoAllControlsType1VM(open val listenerRef: WeakReference<out VideoEventListener>?) : BaseVideoVM(), VideoControlsInteraction, VideoControlsBaseVM {

    /**
     * Duration minus position, clamped at zero, recomputed on each refresh and published only
     * through remainingTimeListener.
     */
    private var remainingTime = 0L
    /**
     * Set through setControlsVisible and read back by isMuted; onPlayClicked sets it and
     * onSeekStopped clears it. While it is set, the refresh leaves the current-time text alone and
     * scheduleAutoHide posts nothing.
     */
    private var controlsLocked = false

    private var gestureDetector: GestureDetectorCompat? = null
    private var fadeController: VideoAnimationController? = null
    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()
    /**
     * Written only through setLooping and returned by isPlaybackActive; showAndScheduleHide sets
     * it true and the hide task sets it false.
     */
    private var controlsVisible = true
    /**
     * Main-looper handler that runs both the refresh and the hide task, so both touch views on the
     * UI thread.
     */
    private val hideHandler: Handler? = Handler(Looper.getMainLooper())

    // Refreshes the seekbar and time texts; re-posted every second while updates run
    private val updateRunnable = Runnable { updateSeekbarAndTimes() }

    // Hides the controls once the auto-hide delay has passed
    private val hideRunnable = Runnable {
        setLooping(false)
        getAnimationController()?.fadeTo(0f)
    }
    var backPressListener: () -> Unit = {}
    private var onVideoDataAction: ((BaseVideoData, Long) -> Unit)? = null
    var remainingTimeListener: (String) -> Unit = {}
    var onPauseClickListener: ((ZExoSeekbar.SeekbarState?) -> Unit)? = null
    var onPlayClickListener: ((ZExoSeekbar.SeekbarState?) -> Unit)? = null

    /**
     * Starts with position, buffer and duration at zero; every assignment, including through
     * setSeekbarListener, asks the helper to redraw the seekbar at once.
     */
    private var seekbarModel: ZExoSeekbar.SeekbarState? = ZExoSeekbar.SeekbarState(0L, 0L, 0L)
        set(value) {
            field = value
            controlsHelper?.updateSeekbar()
        }

    /**
     * Built on first call once the view holder exposes a player view. Until then it returns null
     * and retries on the next call; once built, the detector is cached.
     */
    fun getGestureDetector(): GestureDetectorCompat? {
        if (gestureDetector == null) {
            val context = viewHolder?.getPlayerView()?.context
            gestureDetector = context?.let {
                GestureDetectorCompat(it, VideoGestureListener(this))
            }
        }
        return gestureDetector
    }

    /**
     * Returns the auto-hide runnable; scheduleAutoHide and cancelAutoHide post and remove it by
     * this identity.
     */
    override fun getSeekHideTask(): Runnable? {
        return hideRunnable
    }

    /**
     * Returns the one-second refresh runnable; updateSeekbarAndTimes re-posts it and
     * cancelUpdateRunnable removes it.
     */
    override fun getControlsHideTask(): Runnable? {
        return updateRunnable
    }

    /**
     * Null or negative progress shows 00:00; otherwise media3 formats the milliseconds, e.g. 65000
     * becomes 01:05 and 3725000 becomes 1:02:05.
     */
    override fun setSeekPosition(progress: Long?) {
        progress?.takeIf { it >= 0 }?.let {
            setCurrentTitle(Util.getStringForTime(StringBuilder(), Formatter(), it))
            return
        }
            ?: run {
            setCurrentTitle("00:00")
        }
    }

    override fun setCurrentTitle(value: String) {
        currentTimeText = value
        controlsHelper?.refreshTitle()
    }

    /**
     * Returns controlsLocked, the flag that onPlayClicked sets and onSeekStopped clears.
     */
    override fun isMuted(): Boolean {
        return controlsLocked
    }

    override fun setControlsVisible(value: Boolean) {
        controlsLocked = value
    }

    /**
     * Does nothing unless auto-hide is enabled. It clears any pending hide and fades to full
     * opacity, but posts no new hide; scheduleAutoHide does that.
     */
    fun showAndScheduleHide() {
        if (getAutoHideControls()) {
            setLooping(true)
            cancelAutoHide()
            getAnimationController()?.fadeTo(1f)
        }
    }

    override fun isControlsLocked(): Boolean = false

    /**
     * One refresh pass: it snapshots player state into the seekbar model, formats the three time
     * texts, then re-arms itself. With no player holder the seekbar model keeps its last value,
     * but the chain is still re-armed.
     */
    fun updateSeekbarAndTimes() {
        exoPlayerHolder?.let { holder ->

            val position = holder.getLatestPlaybackInfo().position
            val bufferedPosition = holder.playerState.player?.bufferedPosition ?: 0L
            val duration: Long = holder.getDuration()

            setSeekbarListener(ZExoSeekbar.SeekbarState(position, bufferedPosition, duration))
        }

        // Skipped during a seek, so the label follows the thumb through onProgressChanged rather
        // than the player.
        if (!isMuted()) {

            val progress: ZExoSeekbar.SeekbarState? = getSeekbarModel()
            setSeekPosition(progress?.position)
        }

        // Update time display
        val totalDuration: Long? = exoPlayerHolder?.getDuration()?.takeIf { it >= 0L }
        // A null or negative duration shows --:--.
        if (totalDuration != null) {
            totalTimeText = Util.getStringForTime(StringBuilder(), Formatter(), totalDuration)
            controlsHelper?.updateTimeText()
        } else {
            totalTimeText = "--:--"
            controlsHelper?.updateTimeText()
        }

        val progress: ZExoSeekbar.SeekbarState? = getSeekbarModel()
        val currentPos: Long? = progress?.position?.takeIf { it >= 0 }

        if (currentPos != null) {
            // Example: duration 90000 and position 30000 give 60000, published as 01:00; a
            // position past the duration clamps to 0 and shows 00:00. Nothing is published when
            // either value is unknown.
            exoPlayerHolder?.getDuration()?.takeIf { it >= 0L }?.let { duration ->
                remainingTime = duration.minus(currentPos)
                if (remainingTime < 0L) {
                    remainingTime = 0L
                }

                remainingTimeListener.invoke(
                    Util.getStringForTime(
                        StringBuilder(),
                        Formatter(),
                        remainingTime
                    )
                )
            }
        }

        // Removing the pending post before re-posting keeps a single chain when this runs from a
        // direct call (setItem, onSeekStopped, refreshTimeDisplay) while a tick is already queued.
        cancelUpdateRunnable()

        // Schedule next update
        getControlsHideTask()?.let { hideHandler?.postDelayed(it, 1000L) }
    }

    override fun onControlsVisibilityChanged(visible: Boolean) {
        super.onControlsVisibilityChanged(visible)
        controlsHelper?.applyVisibility()
    }

    /**
     * Ends a seek begun by onPlayClicked. It clears the flag, refreshes at once (restarting the
     * tick), re-arms the hide only if still playing, then passes the fresh seekbar state to
     * onPlayClickListener.
     */
    override fun onSeekStopped() {
        setControlsVisible(false)
        updateSeekbarAndTimes()
        if (exoPlayerHolder?.isPlaying() == true) {
            scheduleAutoHide()
        }
        getSeekEndCallback()?.invoke(getSeekbarModel())
    }

    final override fun P0() {
        showAndScheduleHide()
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        listenerRef?.get()?.videoPlaybackEnded()
    }

    override fun isPlaybackActive(): Boolean {
        return controlsVisible
    }

    /**
     * getControlsVisibility and getPlayControlsVisibility report the value set here.
     */
    override fun setControlsShown(visible: Boolean) {
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        controlsHelper?.resetProgress()
    }

    override fun setSeekbarListener(state: ZExoSeekbar.SeekbarState?) {
        seekbarModel = state
    }

    /**
     * Registers with the shared preferences observable; pair it with onDetachObserver so this VM
     * is not left registered after detach.
     */
    final override fun onAttach() {
        VideoPreferences.observable().addObserver(this)
    }

    final override fun onDetachObserver() {
        VideoPreferences.observable().deleteObserver(this)
    }

    /**
     * Posts only when auto-hide is enabled, no seek is running and the player is playing. The
     * earlier post is removed first, so each call restarts one 2500 ms countdown.
     */
    fun scheduleAutoHide() {
        if (getAutoHideControls()) {
            if (!isMuted()) {
                cancelAutoHide()
                if (exoPlayerHolder?.isPlaying() == true) {
                    getSeekHideTask()?.let { hideHandler?.postDelayed(it, 2500L) }
                }
            }
        }
    }

    /**
     * Gated like scheduleAutoHide; with auto-hide off nothing is ever posted, so there is nothing
     * to remove.
     */
    fun cancelAutoHide() {
        if (getAutoHideControls()) {
            getSeekHideTask()?.let { hideHandler?.removeCallbacks(it) }
        }
    }

    /**
     * controlsEnabled is always true, so this depends only on the inherited visibility equalling
     * View.GONE; each per-control visibility getter below starts from it.
     */
    fun canShowControls(): Boolean {
        return controlsEnabled && visibility == View.GONE
    }

    fun getOverlayVisibility(): Int = if (canShowControls()) View.VISIBLE else View.GONE

    /** The controls' visibility as setControlsShown last set it; the tertiary row (the seek bar) as the config allows. */
    fun getControlsVisibility(): Int = controlsVisibility

    fun getTertiaryControlsVisibility(): Int = getSeekbarVisibility()

    /**
     * Stops the refresh chain; no further ticks happen until updateSeekbarAndTimes runs again.
     */
    fun cancelUpdateRunnable(): Unit? {
        return getControlsHideTask()?.let { hideHandler?.removeCallbacks(it) }
    }

    override fun stopProgressUpdates() {
        cancelUpdateRunnable()
    }

    /**
     * Called as the seekbar moves; it sets the current-time label directly, and it still runs
     * while the seek flag blocks the refresh from doing so.
     */
    final override fun onProgressChanged(progress: Long) {
        setSeekPosition(progress)
    }

    final override fun detachView() {
        release()
        viewHolder = null
    }

    /**
     * Returns null when no holder is bound; a holder without a player yields Unit but performs no
     * seek.
     */
    final override fun seekToPosition(position: Long): Unit? {
        return exoPlayerHolder?.let {
            it.playerState.player?.seekTo(position)
            Unit
        }
    }

    /**
     * The contains check keeps this VM in the list at most once across repeated calls; returns
     * null with no holder.
     */
    final override fun registerPlaybackObserver(): Unit? {
        return exoPlayerHolder?.let {
            val observers = it.observerRegistry.observers
            if (!observers.contains(this)) {
                observers.add(this)
            }
        }
    }

    /**
     * Each playback update restarts the hide countdown, subject to scheduleAutoHide's conditions.
     */
    final override fun onPlaybackUpdate() {
        scheduleAutoHide()
    }

    final override fun onViewRecycled() {
        unbindPlayer()
    }

    /**
     * Pausing removes the pending hide, so the hide task does not fade the controls while paused.
     */
    final override fun onPlayerPaused() {
        cancelAutoHide()
    }

    fun resetHelperViews() {
        controlsHelper?.resetTitle()
        controlsHelper?.resetProgress()
        controlsHelper?.resetTimes()
        controlsHelper?.resetSeekbar()
        controlsHelper?.resetButtons()
        controlsHelper?.resetIcons()
    }

    fun notifyHelpersStateChanged() {
        controlsHelper?.refreshTitles()
        controlsHelper?.updateTimers()
    }

    /**
     * Pauses first, then passes the video and latest playback info to the listener; nothing is
     * sent without video data, a holder or a live listener. The final call re-arms the hide only
     * if the player still reports playing.
     */
    open fun handleFullScreen() {
        if (exoPlayerHolder?.isPlaying() == true) {
            pausePlayback()
        }
        videoData?.let { video ->
            exoPlayerHolder?.let { holder ->
                val playbackInfo = holder.getLatestPlaybackInfo()
                listenerRef?.get()?.onFullScreenClicked(video, playbackInfo)
            }
        }
        scheduleAutoHide()
    }

    /**
     * Flips the global sound preference, then reports the current item and its position through
     * onVideoDataAction; the position is 0 when no holder is bound.
     */
    open fun toggleMute() {
        VideoPreferences.updateSoundOn(!VideoPreferences.soundOn)
        scheduleAutoHide()
        videoData?.let {
            getOnVideoChanged()?.invoke(
                it,
                exoPlayerHolder?.getLatestPlaybackInfo()?.position ?: 0L
            )
        }
    }

    /**
     * Stroke data is captured before super.setItem, and an item that is not stroke data sets it to
     * null, so colour, width and rounded radius fall back to their defaults. videoConfig is read
     * after the base call; autoplay 0 shows the controls, and the final refresh starts the
     * one-second tick.
     */
    final override fun setItem(baseData: BaseVideoData?) {
        strokeHelper.strokeData = baseData as? VideoViewStrokeData
        super.setItem(baseData)
        if (videoConfig?.autoplay == 0) {
            setControlsShown(true)
        }
        updateSeekbarAndTimes()
    }

    open fun setOnVideoDataAction(action: ((BaseVideoData, Long) -> Unit)?) {
        onVideoDataAction = action
    }

    companion object {
        /**
         * Reads VideoPreferences on each access, so it reflects the latest toggleMute.
         */
        @JvmStatic
        val soundIconFont: String
            get() = if (VideoPreferences.soundOn) AtomicInitHolder.getString(R.string.icon_font_sound_on) else AtomicInitHolder.getString(
                R.string.icon_font_sound_no
            )
    }

    /**
     * Every auto-hide path checks this; it is false unless the item is AutoHideVideoData with the
     * flag set.
     */
    override fun getAutoHideControls(): Boolean {
        return (videoData as? AutoHideVideoData)?.autoHideControls ?: false
    }

    /**
     * Reads videoData rather than strokeHelper and needs both rounded corners and a shown stroke;
     * getRoundedCornerRadius needs only rounded corners and uses a different dimension.
     */
    final override fun getCornerRadius(): Float {
        return (videoData as? VideoViewStrokeData)?.let {
            if (it.makeCornersRounded && it.showStroke) {
                AtomicInitHolder.getDimen(R.dimen.corner_radius_base).toFloat()
            } else 0f
        } ?: 0f
    }

    /**
     * Grey when the stroke is shown; white otherwise, or when there is no stroke data.
     */
    fun getStrokeColor(): Int {
        return strokeHelper.strokeData?.let {
            if (it.showStroke) AtomicInitHolder.getColor(R.color.sushi_grey_200) else AtomicInitHolder.getColor(R.color.sushi_white)
        } ?: AtomicInitHolder.getColor(R.color.sushi_white)
    }

    fun getStrokeWidth(): Int {
        return strokeHelper.strokeData?.let {
            if (it.showStroke) AtomicInitHolder.getDimen(R.dimen.corner_stroke_one_half) else 0
        } ?: 0
    }

    fun getRoundedCornerRadius(): Float {
        return strokeHelper.strokeData?.let {
            if (it.makeCornersRounded) AtomicInitHolder.getDimen(R.dimen.sushi_corner_radius).toFloat() else 0f
        } ?: 0f
    }

    open fun getCurrentTimeText(): String = currentTimeText


    open fun getTouchListener(): View.OnTouchListener = touchListener

    open fun getPlayControlsVisibility(): Int = if (canShowControls()) {
        controlsVisibility
    } else {
        View.GONE
    }

    /**
     * Config flags count only when they equal exactly 1; a null config hides the control.
     */
    open fun getSeekbarVisibility(): Int = if (canShowControls() && videoConfig?.showSeekbar == 1) {
        View.VISIBLE
    } else {
        View.GONE
    }

    open fun getMuteVisibility(): Int = if (canShowControls() && videoConfig?.showMute == 1) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * Also requires orientation equal to 1.
     */
    override fun getExpandVisibility(): Int = if (canShowControls() && videoConfig?.expandable == 1 && videoConfig?.orientation == 1) {
        View.VISIBLE
    } else {
        View.GONE
    }

    fun getPauseButtonVisibility(): Int = if (canShowControls() && videoConfig?.showPause == 1) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * Pause glyph while playing; play glyph when paused or when no holder is bound.
     */
    fun getPlayPauseIconFont(): String = exoPlayerHolder?.takeIf { it.isPlaying() }?.let {
        AtomicInitHolder.getString(R.string.icon_font_pause_button)
    } ?: AtomicInitHolder.getString(R.string.icon_font_play)

    private var currentTimeText: String = "00:00"
    private var totalTimeText: String = "--:--"

    open val seekbarRange: ZExoSeekbar.SeekbarRange = ZExoSeekbar.SeekbarRange(LongArray(0))

    private val controlsEnabled: Boolean = true

    /**
     * Starts as GONE until setControlsShown(true), which setItem calls for autoplay 0.
     */
    private var controlsVisibility: Int = View.GONE

    // Forwards touches to the gesture detector
    private var touchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        getGestureDetector()?.onTouchEvent(event) ?: false
    }

    // Keeps parent views from intercepting touches meant for the controls
    var seekbarTouchListener: View.OnTouchListener = View.OnTouchListener { view, _ ->
        view.parent?.requestDisallowInterceptTouchEvent(true)
        // Returning false lets the seekbar still handle the touch itself.
        false
    }

    /**
     * Only stores the value that isPlaybackActive returns.
     */
    override fun setLooping(looping: Boolean) {
        controlsVisible = looping
    }

    /**
     * Seek end maps to onPlayClickListener and seek start to onPauseClickListener; forward and
     * back have no callback.
     */
    override fun getSeekEndCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)? = onPlayClickListener

    override fun getSeekStartCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)? = onPauseClickListener

    override fun getSeekForwardCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)? = null

    override fun getSeekBackCallback(): ((ZExoSeekbar.SeekbarState?) -> Unit)? = null

    override fun getSeekbarModel(): ZExoSeekbar.SeekbarState? = seekbarModel

    override fun getOnVideoChanged(): ((BaseVideoData, Long) -> Unit)? = onVideoDataAction

    override fun getAnimationController(): VideoAnimationController? = fadeController

    /**
     * Both delegate to the shared state helper with the target playing state.
     */
    override fun pausePlayback() = VideoControlsInteraction.VideoControlsStateHelper.applyPlaybackState(this, false)

    override fun startPlayback() = VideoControlsInteraction.VideoControlsStateHelper.applyPlaybackState(this, true)

    override fun onOrientationChanged(isLandscape: Boolean) {
        super.onOrientationChanged(isLandscape)
        controlsHelper?.resetOrientation()
        controlsHelper?.resetButtons()
    }

    /**
     * Becoming hidden re-arms the hide countdown; the helper hides its views on every call.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible.not()) {
            scheduleAutoHide()
        }
        controlsHelper?.hideViews()
    }

    override fun refreshTimeDisplay() {
        updateSeekbarAndTimes()
    }

    /**
     * Starts a seek: onPauseClickListener gets the current seekbar state, and the flag that holds
     * off auto-hide and time updates is set. The controls are then shown when auto-hide is
     * enabled, and the tick stops until onSeekStopped.
     */
    final override fun onPlayClicked() {
        getSeekStartCallback()?.invoke(getSeekbarModel())
        setControlsVisible(true)
        showAndScheduleHide()
        cancelUpdateRunnable()
    }
}
