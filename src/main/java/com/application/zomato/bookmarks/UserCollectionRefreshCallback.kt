/*
 * Network callback for refreshing user collections. Success is passed to handleCollectionResponse.
 * On failure, it signals onLoadFailed only to an activity still referenced that implements
 * ActionCallback, without reading the error.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.NetworkCallback

class UserCollectionRefreshCallback(
    private val handler: BookmarksActionHandler
) : NetworkCallback<UserCollectionResponse> {
    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

    override fun onFailure(error: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.ActionCallback)?.onLoadFailed()
    }
}
