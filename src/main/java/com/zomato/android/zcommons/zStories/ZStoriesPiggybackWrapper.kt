package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/** What the stories viewer opens with: its collections, the one to start at, and the screen orientation asked for. */
class ZStoriesPiggybackWrapper(
    val storyList: MutableList<ZStoryPiggybackData>,
    val startIndex: Int = 0,
    val orientation: String? = null,
) : Serializable {
    /** The collection shown first. */
    fun getCurrentIndex(): Int = startIndex
}
