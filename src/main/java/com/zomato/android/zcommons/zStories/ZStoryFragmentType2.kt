package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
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

    /** Runs [clickAction] on the host screen through the app's click handling. */
    fun handleClickAction(clickAction: ActionItemData?, flowType: ClickFlow, extra: Any?) {
        val host = activity ?: return
        AtomicInitHolder.provider?.resolveClickAction(host, clickAction)
    }
}
