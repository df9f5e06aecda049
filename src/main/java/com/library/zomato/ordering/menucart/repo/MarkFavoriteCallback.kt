/*
 * A bookmark callback for marking a menu item as a favourite, where extraData carries the item id.
 * Success records the new bookmark id on the item and confirms the marked state. Failure shows a
 * retry error and reverts the toggle to unmarked.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.BookmarkCallback
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.commons.helpers.ResourceUtils

class MarkFavoriteCallback(
    val sharedModel: MenuCartSharedModelImpl,
    val wasFromFav: Boolean?,
) : BookmarkCallback {

    override fun onFailure(extraData: Any?) {
        sharedModel.errorMessageLiveData.value = ResourceUtils.getString(R.string.error_try_again)
        (extraData as? String)?.let {
            sharedModel.favPayloadLiveData.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, it, true)
        }
    }

    override fun onSuccess(bookmarkApiResponse: BookmarkResponseData, extraData: Any?) {
        (extraData as? String)?.let {
            // A null wasFromFav counts as false here, so the bookmark state is still posted.
            if (wasFromFav != true) {
                sharedModel.bookmarkStateLiveData.value = Pair(it, true)
            }
            val map = sharedModel.menuItemMap
            val bookmarkId = bookmarkApiResponse.bookmarkId
            map[it]?.bookmarkId = bookmarkId
            sharedModel.favPayloadLiveData.value = MenuItemFavPayload(ToggleState.STATE_MARKED, it, false)
        }
    }
}
