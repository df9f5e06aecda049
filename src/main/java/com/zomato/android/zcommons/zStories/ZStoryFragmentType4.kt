package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper

/**
 * A story whose close is tracked with its [storyData]'s tracking data; [progressAnimator] runs its progress bar and
 * [videoViewModel] plays a video story.
 */
class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoryType4Data? = null
    var progressAnimator: ValueAnimator? = null
    var videoViewModel: ControlsHelper? = null
}
