package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/** A story that hands a tap on it to its [progressListener]. */
class ZStoryFragmentType6 : Fragment() {
    var storyData: ZStoriesCollectionData? = null
    var progressListener: ZStoryProgressListener? = null
    var pageId: String? = null
    val listener: ZStoryProgressListener?
        get() = progressListener

    /** A tap on the story. */
    fun handleClick() {
        listener?.onStoryClicked(storyData)
    }
}
