/*
 * Calls the bookmark callbacks and RecommendationsCallback directly on a MenuCartSharedModelImpl
 * and a MenuCartRepository. It then reads the results back from the model's live data and menu
 * item map, and from getExcludedItemIds.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.AlternateRecommendationsConfig
import com.library.zomato.ordering.data.AlternateRecommendationsConfig.ExclusionConfig
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * Favourites: a marked dish keeps its bookmark id and its row shows it marked; a failed unmark
 * puts the row back to marked and tells the user. Recommendations: the menu's repository leaves out of a
 * dish's alternatives the dishes that each exclusion list naming it names.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteCallbacksTest {

    @Test
    fun markThenFailedUnmark() {
        val model = MenuCartSharedModelImpl()
        model.menuItemMap["dish1"] = ZMenuItem()

        // The callback's second argument ends up in the payload's last field: false here, true for
        // both unmark calls below.
        MarkFavoriteCallback(model, false).onSuccess(BookmarkResponseData("success", "b42"), "dish1")
        assertEquals("b42", model.menuItemMap["dish1"]!!.bookmarkId)
        assertEquals(Pair("dish1", true), model.bookmarkStateLiveData.value)
        assertEquals(MenuItemFavPayload(ToggleState.STATE_MARKED, "dish1", false), model.favPayloadLiveData.value)

        // A failed unmark puts the payload back to STATE_MARKED instead of leaving the row
        // unmarked, and sets the generic error text.
        UnmarkFavoriteCallback(model, true).onFailure("dish1")
        assertEquals(MenuItemFavPayload(ToggleState.STATE_MARKED, "dish1", true), model.favPayloadLiveData.value)
        assertEquals("Something went wrong, please try again", model.errorMessageLiveData.value)

        // A successful unmark clears the bookmark id to null and moves the payload to
        // STATE_UNMARKED.
        UnmarkFavoriteCallback(model, true).onSuccess(BookmarkResponseData("success", null), "dish1")
        assertNull(model.menuItemMap["dish1"]!!.bookmarkId)
        assertEquals(ToggleState.STATE_UNMARKED, model.favPayloadLiveData.value!!.state)
    }

    @Test
    fun aRecommendationsAnswerExcludesFromADishsAlternativesWhatItsExclusionListsName() {
        val menu = MenuCartRepository(501)
        // The null entry sits between the two lists, and "a" is named by both of them.
        val lists = listOf(ExclusionConfig(listOf("a", "b")), null, ExclusionConfig(listOf("a", "c")))
        val answer = RecommendedItemsResponse("success", RecommendedItemsResponse.ForRecommendationData(AlternateRecommendationsConfig(lists)))
        RecommendationsCallback(menu.menuRepo).onResponseImpl(null, Response.success(answer))
        // Worked through: "a" is named by [a, b] and [a, c], giving a, b, c without repeats in
        // first-seen order; "b" is named only by [a, b].
        assertEquals(listOf("a", "b", "c"), menu.getExcludedItemIds("a", "501-mains", false))
        assertEquals(listOf("a", "b"), menu.getExcludedItemIds("b", "501-mains", false))
    }
}
