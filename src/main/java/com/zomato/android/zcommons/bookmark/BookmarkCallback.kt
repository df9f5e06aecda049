package com.zomato.android.zcommons.bookmark

import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData

/**
 * The outcome of a bookmark (favourite) request; [extraData] is what the caller handed in with the
 * request, such as the id of the item it is about.
 */
interface BookmarkCallback {
    fun onSuccess(bookmarkApiResponse: BookmarkResponseData, extraData: Any?)

    fun onFailure(extraData: Any?)
}
