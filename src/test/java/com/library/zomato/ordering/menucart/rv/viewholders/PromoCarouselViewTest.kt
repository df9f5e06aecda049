/*
 * Checks the promo carousel over three promos with auto-scroll off. The test sets the view pager's
 * page directly and reads the "n/total" label after each change. The listener records impressions
 * and selections in one list. The expected list shows that every page change reports a selection,
 * while a promo's impression is reported only the first time it is shown.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.OrderPromo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's promo carousel: pages loop over the promos, the label counts them, and each promo's impression is sent once. */
@RunWith(RobolectricTestRunner::class)
class PromoCarouselViewTest {

    @Test
    fun pagesWrapOntoThePromosAndEachImpressionIsSentOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val carousel = PromoCarouselView(activity)
        carousel.listener = object : PromoCarouselView.Listener {
            override fun onPromoImpression(promo: MenuPromoV4Data, position: Int) { events.add("impression ${promo.promo?.code} at $position") }
            override fun onPromoSelected(promo: OrderPromo?) { events.add("selected ${promo?.code}") }
            override fun onPromoClicked(promo: MenuPromoV4Data) { events.add("clicked ${promo.promo?.code}") }
        }
        // Three promos, so the label's total is 3 and promo index = page mod 3.
        val promos = listOf("FLAT50", "FREEDEL", "TRYNEW").map { MenuPromoV4Data(OrderPromo(code = it)) }
        // Auto-scroll is off; the expected events count only the first page and the two pages the
        // test sets.
        carousel.setData(PromoCarouselView.CarouselData(promos, autoScrollEnabled = false))
        assertEquals("1/3", carousel.pageIndicatorText?.text.toString())

        // Page 4 of the loop is the second promo; page 3 is the first one again, already seen.
        carousel.viewPager.currentItem = 4
        // Page 4 mod 3 = 1, which is the second promo, so the label reads 1 + 1 = 2 of 3.
        assertEquals("2/3", carousel.pageIndicatorText?.text.toString())
        // Page 3 mod 3 = 0, which is the first promo again, so the label goes back to "1/3".
        carousel.viewPager.currentItem = 3
        assertEquals("1/3", carousel.pageIndicatorText?.text.toString())
        // currentPosition holds the pager's page, 3, not the promo index 0.
        assertEquals(3, carousel.currentPosition)
        assertEquals("FLAT50", carousel.selectedPromo?.code)
        // Impressions carry the promo index (0, 1), not the page; FLAT50's return on page 3 adds
        // only "selected FLAT50" and no second impression.
        assertEquals(listOf("impression FLAT50 at 0", "selected FLAT50", "impression FREEDEL at 1", "selected FREEDEL", "selected FLAT50"), events)
    }
}
