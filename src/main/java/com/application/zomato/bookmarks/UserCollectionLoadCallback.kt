/*
 * Network callback for loading user collections. Any success goes through
 * handleCollectionResponse. On failure, onLoadFailed is called on the weakly held activity if it
 * implements ActionCallback, and the error is discarded.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.NetworkCallback

class UserCollectionLoadCallback(
    private val handler: BookmarksActionHandler
) : NetworkCallback<UserCollectionResponse> {

    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

    override fun onFailure(error: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.ActionCallback)?.onLoadFailed()
    }
}
