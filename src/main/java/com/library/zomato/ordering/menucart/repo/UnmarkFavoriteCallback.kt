/*
 * The counterpart of the mark flow, for removing a favourite, with extraData as the item id.
 * Success clears the item's bookmark id and confirms the unmarked state. Failure shows a retry
 * error and puts the toggle back to marked.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.BookmarkCallback
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.commons.helpers.ResourceUtils

class UnmarkFavoriteCallback(
    val sharedModel: MenuCartSharedModelImpl,
    val wasFromFav: Boolean?,
) : BookmarkCallback {

    override fun onFailure(extraData: Any?) {
        sharedModel.errorMessageLiveData.value = ResourceUtils.getString(R.string.error_try_again)
        (extraData as? String)?.let {
            sharedModel.favPayloadLiveData.value = MenuItemFavPayload(ToggleState.STATE_MARKED, it, true)
        }
    }

    override fun onSuccess(bookmarkApiResponse: BookmarkResponseData, extraData: Any?) {
        (extraData as? String)?.let {
            // The bookmark id is cleared before any state is posted, so observers that read
            // menuItemMap see no bookmark.
            sharedModel.menuItemMap[it]?.bookmarkId = null
            // As when marking, a null wasFromFav still posts the bookmark state.
            if (wasFromFav != true) {
                sharedModel.bookmarkStateLiveData.value = Pair(it, false)
            }
            sharedModel.favPayloadLiveData.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, it, false)
        }
    }
}
