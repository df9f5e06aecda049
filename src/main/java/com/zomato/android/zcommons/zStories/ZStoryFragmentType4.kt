package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** A story whose close is tracked with its [storyData]'s tracking data; [progressAnimator] runs its progress bar. */
class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoryType4Data? = null
    var progressAnimator: ValueAnimator? = null
}
