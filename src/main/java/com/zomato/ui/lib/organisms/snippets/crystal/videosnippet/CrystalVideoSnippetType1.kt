package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/** The order-tracking video snippet type 1: a video played through its [videoVM]. */
class CrystalVideoSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The view model that drives the snippet's player. */
    var videoVM: BaseVideoVM? = null

    /** Updates the shown progress; run again every [UPDATE_PLAYBACK_INFO_DELAY] ms on [videoProgressHandler]. */
    var progressUpdateRunnable: Runnable? = null
    val videoProgressHandler = Handler(Looper.getMainLooper())
    val UPDATE_PLAYBACK_INFO_DELAY = 1000L

    /** Plays ([shouldPlay]) or pauses the video; [fromStart] goes back to its start first. */
    fun refreshPlayback(shouldPlay: Boolean, fromStart: Boolean) {
        val vm = videoVM ?: return
        if (fromStart) vm.seekToPosition(0L)
        if (shouldPlay) vm.onVideoPlayed() else vm.onVideoPaused()
    }

    /** Hears the video's events, for tracking. */
    interface VideoSnippetListener {

        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun trackEvent(eventName: String) {
            }
        }
    }

    companion object {
        /** The step posted once the snippet is on screen: its video starts where it was. */
        @JvmStatic
        fun runPendingAction(snippet: CrystalVideoSnippetType1) {
            snippet.refreshPlayback(true, false)
        }
    }
}
