/*
 * Network callback for syncing user collections. It forwards success to handleCollectionResponse.
 * On failure, it ignores the error and calls onLoadFailed when the handler's activity is still
 * held and implements ActionCallback.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.NetworkCallback

class UserCollectionSyncCallback(private val handler: BookmarksActionHandler) : NetworkCallback<UserCollectionResponse> {

    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

    override fun onFailure(error: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.ActionCallback)?.onLoadFailed()
    }

}
