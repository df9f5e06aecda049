/*
 * Network callback for creating a collection. A successful response, a subtype of
 * UserCollectionResponse, goes to handleCollectionResponse. On failure, the error is not used;
 * onLoadFailed is called only if the activity is still referenced and implements ActionCallback.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.commons.network.NetworkCallback

class CreateCollectionCallback(
    private val handler: BookmarksActionHandler
) : NetworkCallback<CreateUserCollectionResponse> {

    override fun onSuccess(response: CreateUserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

    override fun onFailure(error: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.ActionCallback)?.onLoadFailed()
    }
}
