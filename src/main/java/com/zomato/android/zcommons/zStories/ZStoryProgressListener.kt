package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/** What a story page tells the stories screen. */
interface ZStoryProgressListener {
    fun onStoryClicked(storyData: ZStoriesCollectionData?)

    /** The user tapped the story to stop it. */
    fun onStoryTapped()

    /** The story [storyData] played to its end. */
    fun onStoryFinished(storyData: ZStoriesCollectionData?)
}
