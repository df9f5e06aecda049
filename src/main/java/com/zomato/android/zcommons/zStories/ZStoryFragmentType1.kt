package com.zomato.android.zcommons.zStories

import android.animation.Animator
import androidx.fragment.app.Fragment

/** A story with a progress bar; a tap stops its progress. */
class ZStoryFragmentType1 : Fragment() {
    var isUserInteracted: Boolean = false
    var isAnimationRunning: Boolean = false
    var progressAnimator: Animator? = null

    /** The same flags under the names the commons click listener sets. */
    var isDismissed: Boolean
        get() = isUserInteracted
        set(value) { isUserInteracted = value }
    var isPlaying: Boolean
        get() = isAnimationRunning
        set(value) { isAnimationRunning = value }
}
