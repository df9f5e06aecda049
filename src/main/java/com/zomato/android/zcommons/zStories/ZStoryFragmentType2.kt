package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** A story with an icon over it; a tap on the icon runs the icon's action. */
class ZStoryFragmentType2 : Fragment() {
    var iconData: IconData? = null
    var storyData: com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData? = null
    var storyListener: ZStoryProgressListener? = null

    /** The story's playback: whether it played to its end, is playing, or the user paused it; the progress bar's animator. */
    var isStoryCompleted: Boolean = false
    var isPlaying: Boolean = false
    var isUserPaused: Boolean = false
    var progressAnimator: android.animation.ValueAnimator? = null
    var storyEnded: Boolean by this::isStoryCompleted
    var userInterrupted: Boolean by this::isUserPaused
    var progressRunning: Boolean by this::isPlaying

    /** Reopens a story that has ended. */
    interface StoryInteraction {
        fun openStory(storyData: com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData?)
    }

    var storyInteraction: StoryInteraction? = null

    /** The story's video: its player, released when the user stops the story. */
    class StoryVideoVM(val playerHelper: ZExoPlayerViewHelper?) : DefaultLifecycleObserver {
        fun getPlaybackState(): Int? = playerHelper?.player?.playbackState

        fun onDestroy() {
            playerHelper?.release()
        }
    }

    var videoViewModel: StoryVideoVM? = null

    /** Runs [clickAction] on the host screen through the app's click handling. */
    fun handleClickAction(clickAction: ActionItemData?, flowType: ClickFlow, extra: Any?) {
        val host = activity ?: return
        AtomicInitHolder.provider?.resolveClickAction(host, clickAction)
    }
}
