/*
 * Feeds ReviewCurationHelper small Gson-parsed server objects and checks the row list it appends
 * to, by class and by a few fields. addReviewSection, addRatingSummary and addHighlightedReviews
 * all append to the same ArrayList in call order, so the first test's expected classes are what
 * each call adds, one after another. The second test calls only addHighlightedReviews, with a null
 * review list and a count of 0, and checks the highlights row and the footer it produces.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.google.gson.Gson
import com.zomato.restaurantkit.newRestaurant.data.HighlightedReviews
import com.zomato.restaurantkit.newRestaurant.data.ResRatingMeta
import com.zomato.restaurantkit.newRestaurant.data.ReviewSectionText
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeaderRendererData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.zdatakit.restaurantModals.ReviewHighlights
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The restaurant page's reviews section, curated from the server's review data, in display order. */
@RunWith(RobolectricTestRunner::class)
class ReviewCurationHelperTest {

    private val gson = Gson()

    @Test
    fun reviewSectionShowsHeaderHighlightsReviewsAndFooter() {
        val rows = ArrayList<Any>()
        // The same count, 2, is passed to addHighlightedReviews below, whose JSON holds two
        // reviews.
        ReviewCurationHelper.addReviewSection(gson.fromJson("""{"title":"Reviews"}""", ReviewSectionText::class.java), rows, null, 2)
        val meta = gson.fromJson("""{"total_votes_text":"2 votes","histogram":[{"rating":5,"votes":2}]}""", ResRatingMeta::class.java)
        // Expected to add one ResRatingHistogramData row, second in the list.
        ReviewCurationHelper.addRatingSummary(meta, rows, null)
        ReviewCurationHelper.addHighlightedReviews(
            gson.fromJson("""{"title":"Top reviews","reviews":[{"id":"r1","rating":5},{"id":"r2","rating":4}]}""", HighlightedReviews::class.java),
            rows, gson.fromJson("""{"sections":[{"title":"Food","score":4.3}]}""", ReviewHighlights::class.java),
            2, meta, null, null, false, false
        )

        // Expected order: header, histogram, highlights, a text row, the two reviews with one
        // separator between them only, then the footer. Comparing the class lists checks both
        // order and count, eight rows in all.
        assertEquals(
            listOf(RestaurantSectionHeaderRendererData::class, ResRatingHistogramData::class, RestaurantReviewHighlightsData::class,
                ZTextViewItemRendererData::class, RestaurantReviewData::class, SeparatorItemData::class, RestaurantReviewData::class,
                SectionFooterData::class),
            rows.map { it::class }
        )
        assertEquals("Reviews", (rows[0] as RestaurantSectionHeaderRendererData).header.title?.text)
        val highlights = rows[2] as RestaurantReviewHighlightsData
        // The single Food section with score 4.3 is expected to come out of the helper with rating
        // 86.
        assertEquals(86, highlights.items.single().rating)
        // When there are reviews, the highlights row does not ask for the user's own rating; the
        // second test checks the opposite case.
        assertEquals(false, highlights.showUserRating)
        // Reviews keep the server's order, r1 then r2.
        assertEquals(listOf("r1", "r2"), rows.filterIsInstance<RestaurantReviewData>().map { it.review.id })
        // When there are reviews, the footer leads to all reviews.
        assertEquals(SectionFooterType.TYPE_ALL_REVIEWS, (rows.last() as SectionFooterData).type)
    }

    @Test
    fun noReviewsAsksForTheFirstOne() {
        val rows = ArrayList<Any>()
        val highlights = gson.fromJson("""{"sections":[{"title":"Food","score":4}]}""", ReviewHighlights::class.java)
        // HighlightedReviews is built directly with a null review list and a count of 0, so there
        // are no reviews.
        ReviewCurationHelper.addHighlightedReviews(HighlightedReviews("Top reviews", null), rows, highlights, 0, null, null, null, false, false)

        // With no reviews, the highlights row asks for the user's rating and the footer offers to
        // add a review.
        assertEquals(true, (rows.first() as RestaurantReviewHighlightsData).showUserRating)
        assertEquals(SectionFooterType.TYPE_ADD_REVIEW, (rows.last() as SectionFooterData).type)
    }
}
