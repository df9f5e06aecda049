package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** One page of the stories pager; it holds the story fragment on screen. */
class ZStoriesParentFragment : Fragment() {
    var currentStoryFragment: Fragment? = null
}
