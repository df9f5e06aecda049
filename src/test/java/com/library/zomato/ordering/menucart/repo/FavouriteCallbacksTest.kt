package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Favourites: a marked dish keeps its bookmark id and its row shows it marked; a failed unmark
 * puts the row back to marked and tells the user.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteCallbacksTest {

    @Test
    fun markThenFailedUnmark() {
        val model = MenuCartSharedModelImpl()
        model.menuItemMap["dish1"] = ZMenuItem()

        MarkFavoriteCallback(model, false).onSuccess(BookmarkResponseData("success", "b42"), "dish1")
        assertEquals("b42", model.menuItemMap["dish1"]!!.bookmarkId)
        assertEquals(Pair("dish1", true), model.bookmarkStateLiveData.value)
        assertEquals(MenuItemFavPayload(ToggleState.STATE_MARKED, "dish1", false), model.favPayloadLiveData.value)

        UnmarkFavoriteCallback(model, true).onFailure("dish1")
        assertEquals(MenuItemFavPayload(ToggleState.STATE_MARKED, "dish1", true), model.favPayloadLiveData.value)
        assertEquals("Something went wrong, please try again", model.errorMessageLiveData.value)

        UnmarkFavoriteCallback(model, true).onSuccess(BookmarkResponseData("success", null), "dish1")
        assertNull(model.menuItemMap["dish1"]!!.bookmarkId)
        assertEquals(ToggleState.STATE_UNMARKED, model.favPayloadLiveData.value!!.state)
    }
}
