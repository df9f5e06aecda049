/*
 * Network callback for fetching user collections. Success is forwarded to
 * handleCollectionResponse. On failure, the error is ignored and onLoadFailed reaches the activity
 * only when it is still alive and implements ActionCallback.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.NetworkCallback

class UserCollectionFetchCallback(private val handler: BookmarksActionHandler) : NetworkCallback<UserCollectionResponse> {
    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

    override fun onFailure(error: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.ActionCallback)?.onLoadFailed()
    }
}
