package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** One story collection handed to the stories viewer, with the postback body and the action that opened it. */
class ZStoryPiggybackData(
    val storyData: ZStoriesCollectionData? = null,
    val postBackParamsMap: String? = null,
    val clickActionData: OpenStoryClickActionData? = null,
) : Serializable {

    /**
     * The same, as the restaurant page and the home feed build it: the collection at [position] of the response
     * (only the first is handed on), its postback body, and the action that opened it
     * ([overrideCollectionNavigationData], else [apiCallActionData]).
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") position: Int,
        postBody: String? = null,
        collectionData: ZStoriesCollectionData? = null,
        apiCallActionData: OpenStoryClickActionData? = null,
        overrideCollectionNavigationData: OpenStoryClickActionData? = null,
    ) : this(collectionData, postBody, overrideCollectionNavigationData ?: apiCallActionData)
}
