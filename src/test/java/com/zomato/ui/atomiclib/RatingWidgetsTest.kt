/*
 * Puts each rating widget into an activity's content view through show(), binds rating data, and
 * reads the five star children, the texts and the star sizes. RatingStarView is checked with full
 * data and with none. ZMenuRating is checked for fill fractions and star colour. A second
 * ZMenuRating case rebinds without container colours: the star container loses its background and
 * padding, while the widget keeps its own padding.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingItemV2
import com.zomato.ui.atomiclib.snippets.RatingItemV4
import com.zomato.ui.atomiclib.snippets.RatingStarView
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rating widgets on a screen: stars fill from the rating value, the tag text and subtitle show. */
@RunWith(RobolectricTestRunner::class)
class RatingWidgetsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Wraps the view in a LinearLayout set as the content, so it is attached to a window before
     * data is bound. It returns the same view so the caller can keep using it.
     */
    private fun <T : View> show(view: T): T = view.also {
        activity.setContentView(LinearLayout(activity).apply { addView(it) })
    }

    @Test
    fun ratingStarViewFillsStarsAndShowsTexts() {
        val view = show(RatingStarView(activity))
        // tagSize SMALL selects the star size that the width check at the end of this test
        // expects.
        view.setRatingData(RatingData(value = 3.4, tagText = TextData("3.4"), subtitle = TextData("120 reviews"),
            tagColorData = ColorData("green", "500"), tagSize = RATING_DIMEN_TYPES.SMALL))

        val fills = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five)
            .map { view.findViewById<RatingItemV2>(it).fillFraction }
        // The fractions are rounded to one decimal: a value of 3.4 reads as three full stars, 0.4
        // of the fourth and an empty fifth.
        assertEquals(listOf(1.0, 1.0, 1.0, 0.4, 0.0), fills.map { Math.round(it * 10) / 10.0 })
        val ratingText = view.findViewById<ZTextView>(R.id.ratingText)
        assertEquals(View.VISIBLE, ratingText.visibility)
        assertEquals("3.4", ratingText.text.toString())
        assertEquals("120 reviews", view.findViewById<ZTextView>(R.id.ratingSubtitle).text.toString())
        // With tagSize SMALL, each star's width is the small star dimension plus the nano spacing.
        val small = activity.resources.getDimensionPixelSize(R.dimen.star_rating_size_small) +
            activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        assertEquals(small, view.findViewById<View>(R.id.one).layoutParams.width)
    }

    @Test
    fun ratingWithoutTextsHidesThemAndEmptiesStars() {
        val view = show(RatingStarView(activity))
        // A null value leaves every star empty. With no tag text and no subtitle, both the rating
        // text and the subtitle container are GONE.
        view.setRatingData(RatingData(value = null))
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingText).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitleContainer).visibility)
        assertEquals(0.0, view.findViewById<RatingItemV2>(R.id.one).fillFraction, 0.0)
    }

    @Test
    fun menuRatingFillsBarStarsInTheirColours() {
        val view = show(ZMenuRating(activity))
        view.setRatingData(BarRatingData().apply {
            value = 4.5
            tagText = TextData("4.5")
            starColor = ColorData("yellow", "500")
        })
        val stars = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five).map { view.findViewById<RatingItemV4>(it) }
        // A value of 4.5 gives four full stars and a half. partialFilledFactor is compared exactly
        // here, without rounding.
        assertEquals(listOf(1.0, 1.0, 1.0, 1.0, 0.5), stars.map { it.partialFilledFactor })
        // ColorData("yellow", "500") resolves to the sushi_yellow_500 colour resource.
        assertEquals(activity.getColor(R.color.sushi_yellow_500), stars[0].filledColor)
        assertEquals("4.5", view.findViewById<ZTextView>(R.id.ratingText).text.toString())
    }

    @Test
    fun menuRatingReboundWithoutContainerColoursDropsTheStarsContainerStyle() {
        val view = show(ZMenuRating(activity))
        // The widget's own padding is set before binding, so the check can tell it apart from the
        // star container's padding.
        view.setPadding(7, 7, 7, 7)
        view.setRatingData(BarRatingData().apply { value = 4.0; containerBackgroundColor = ColorData("yellow", "100") })
        // The second bind has no containerBackgroundColor, so the styling from the first bind must
        // be cleared from stars_container: no background and zero padding.
        view.setRatingData(BarRatingData().apply { value = 3.0 })
        val stars = view.findViewById<View>(R.id.stars_container)
        assertEquals(null, stars.background)
        assertEquals(0, stars.paddingLeft)
        // The 7px padding set on the widget itself survives both binds.
        assertEquals(7, view.paddingLeft)
    }
}
