package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** One story collection handed to the stories viewer, with the postback body and the action that opened it. */
class ZStoryPiggybackData(
    val storyData: ZStoriesCollectionData? = null,
    val postBackParamsMap: String? = null,
    val clickActionData: OpenStoryClickActionData? = null,
) : Serializable
