package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * The model of a showcase card's video. Its controls ([controlsViewGroup]) show with the others; [rewindIcon] and
 * [forwardIcon] move the video back or on by [SEEK_STEP_MS]. A touch on the player goes to [onTouchListener] (the
 * card's tap), and [currentVideoData] says since when the viewer watches the video.
 */
class VideoShowcaseVM(
    private val controlsViewGroup: View?,
    rewindIcon: View?,
    forwardIcon: View?,
) : VideoSelectiveControlsType1VM(null) {

    /** The video being watched and when it started playing. */
    class CurrentVideoData(val videoData: BaseVideoData, val startWatchTime: Long)

    /** The card's position in its list (as text) and its id, as the card was bound. */
    var snippetPosition: String? = null
    var snippetId: String? = null

    /** The row that shows the player. */
    var playable: ToroPlayer?
        get() = viewHolder
        set(value) {
            viewHolder = value
        }

    var onTouchListener: View.OnTouchListener? = null

    var currentVideoData: CurrentVideoData? = null
        private set

    init {
        rewindIcon?.setOnClickListener { seekBy(-SEEK_STEP_MS) }
        forwardIcon?.setOnClickListener { seekBy(SEEK_STEP_MS) }
    }

    private fun seekBy(delta: Long) {
        val position = playerHelper?.getLatestPlaybackInfo()?.position ?: return
        seekToPosition((position + delta).coerceAtLeast(0L))
    }

    override fun getTouchListener(): View.OnTouchListener = onTouchListener ?: super.getTouchListener()

    override fun setControlsShown(visible: Boolean) {
        super.setControlsShown(visible)
        controlsViewGroup?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onVideoPlayed() {
        super.onVideoPlayed()
        val data = videoData ?: return
        if (currentVideoData?.videoData !== data) currentVideoData = CurrentVideoData(data, System.currentTimeMillis())
    }

    /** The screen came back to the front: an autoplay video goes on. */
    fun onLifecycleResumed() = onVisibilityChanged(true)

    /** The screen is still shown but no longer in front: the video pauses. */
    fun onLifecycleStarted() {
        if (playerHelper?.isPlaying() == true) onVideoPaused()
    }

    companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
