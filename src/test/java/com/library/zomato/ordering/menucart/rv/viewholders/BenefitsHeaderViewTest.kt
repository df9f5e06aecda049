/*
 * Creates a BenefitsHeaderView directly and sets a header that has only a title. It checks the
 * text and the background colour, then sets null to check that the shown title is left unchanged.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import com.application.zomato.R
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The benefits strip beside the cart: its title shows, on the default blue when the server sends no colour. */
@RunWith(RobolectricTestRunner::class)
class BenefitsHeaderViewTest {

    @Test
    fun showsTheTitleOnTheDefaultColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val header = BenefitsHeaderView(activity)
        header.setData(BenefitsHeaderDataWrapper(headerData = BenefitsHeaderDataWrapper.HeaderData(TextData("Free delivery on this order"))))

        assertEquals("Free delivery on this order", header.titleView.text.toString())
        // No colour is given, so the background is expected to be a ColorDrawable of
        // sushi_blue_050. The cast fails if any other kind of drawable is set.
        assertEquals(activity.getColor(R.color.sushi_blue_050), (header.background as ColorDrawable).color)
        // A null wrapper is expected to be ignored, so the earlier title stays.
        header.setData(null)
        assertEquals("Free delivery on this order", header.titleView.text.toString())
    }
}
