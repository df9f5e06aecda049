package com.library.zomato.ordering.menucart.tours

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.application.zomato.tabbed.home.startHome
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zomato.stubserver.StubServer

/**
 * Coach-mark tours of the cart: the tour shows its card over the window once, remembers that in
 * preferences, and its reset releases the shared manager when the user taps the action.
 */
@RunWith(RobolectricTestRunner::class)
class CartGuidedTourTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tourShowsOnceAndResetsWhenDone() {
        StubServer.start() // the home screen asks the backend for its tabs
        val activity = startHome()
        val decor = activity.window.decorView as ViewGroup
        val row = View(activity)
        val data = TourData(TourType.OTOF_TOUR, TextData("On time or free"), TextData("Late orders are free"))

        OtofGuidedTour.show(activity, row, null, data)

        assertTrue(texts(decor).containsAll(listOf("On time or free", "Late orders are free")))
        assertTrue(BasePreferencesManager.getBoolean("otof_intro_tour_shown", false))
        // The tour's card is the last layer over the window.
        button(decor.getChildAt(decor.childCount - 1))!!.performClick()
        // The tour ended: its reset let go of the manager and allows the impression again.
        assertNull(OtofGuidedTour.tourManager)
        assertFalse(OtofGuidedTour.impressionShown)
        assertFalse(texts(decor).contains("On time or free"))

        // Shown once: the stored flag keeps it from showing again.
        OtofGuidedTour.show(activity, row, null, data)
        assertEquals(false, texts(decor).contains("On time or free"))
    }
}
