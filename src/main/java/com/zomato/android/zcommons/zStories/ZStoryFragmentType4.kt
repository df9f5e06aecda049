package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/** A story whose close is tracked with its [storyData]'s tracking data. */
class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoriesCollectionData? = null
}
