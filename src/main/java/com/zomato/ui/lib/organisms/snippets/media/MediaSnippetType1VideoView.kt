package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer

/**
 * The view of a media snippet's video: the player, and over it the play/pause/seek controls
 * (R.id.pausePlayRewindForward) and the bottom-left controls (R.id.leftBottomControlsContainer);
 * [videoVM] plays it.
 */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ToroPlayer {

    private val playerView = PlayerView(context).also {
        it.useController = false
        addView(it)
    }

    init {
        val parent = ConstraintLayout(context).also { it.id = R.id.videoSnippetParent }
        parent.addView(FrameLayout(context).also { it.id = R.id.pausePlayRewindForward })
        parent.addView(FrameLayout(context).also { it.id = R.id.leftBottomControlsContainer })
        addView(parent)
    }

    /** The play/pause/seek controls over the video. */
    val pausePlayRewindForward: View get() = findViewById(R.id.pausePlayRewindForward)

    /** The bottom-left controls (mute, ...) over the video. */
    val leftBottomControlsContainer: View get() = findViewById(R.id.leftBottomControlsContainer)

    /** The mute button and the played time over the video, shown as [videoVM] says. */
    val muteButton = View(context).also { findViewById<ViewGroup>(R.id.leftBottomControlsContainer).addView(it) }
    val seekbarTime = TextView(context).also { findViewById<ViewGroup>(R.id.leftBottomControlsContainer).addView(it) }

    /** Readies the view for a new video: the player of the previous one lets go of it. */
    fun initializeVideoBlock() = prepareForPlayback()

    var videoVM: MediaSnippetType1VideoVM? = null
        private set

    var mediaData: MediaSnippetType1VideoData? = null
        private set

    /** Makes [vm] the one that plays this view's video. */
    fun setupVideoVMInteraction(vm: MediaSnippetType1VideoVM) {
        videoVM = vm
        vm.viewHolder = this
    }

    fun setData(data: MediaSnippetType1VideoData?) {
        mediaData = data
        keepScreenOn = data?.shouldKeepScreenOn == true
        videoVM?.setItem(data)
    }

    /** Readies the view for a new video: the player of the previous one lets go of this view. */
    fun prepareForPlayback() {
        videoVM?.unbindPlayer()
        playerView.player = null
    }

    /** Drops the previous video altogether: its player is released and its data forgotten. */
    fun resetState() {
        videoVM?.release()
        videoVM = null
        mediaData = null
        playerView.player = null
    }

    override fun getPlayerView(): View = playerView

    override fun wantsToPlay(): Boolean = visibility == VISIBLE
}
