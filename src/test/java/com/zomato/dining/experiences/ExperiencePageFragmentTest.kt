/*
 * Opens the experiences page inside the home activity against the stub server and checks the two
 * outcomes of its load. A known id fills the list, while an id the backend lacks shows the error
 * overlay and a toast.
 */
package com.zomato.dining.experiences

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The experiences page lists the served experience; an experience the backend no longer has shows the error. */
@RunWith(RobolectricTestRunner::class)
class ExperiencePageFragmentTest {

    /**
     * Shared by both tests; it returns the page's root view once the load has ended, whether it
     * succeeded or failed.
     */
    private fun open(experienceId: String): View {
        StubServer.start()
        val activity = startHome()
        val page = ExperiencePageFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", ExperiencePageInitModel(experienceId)) }
        }
        // commitNow attaches the fragment at once, so requireView below has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        // A hidden shimmer marks a finished load and a shown overlay marks a failed one, so
        // waiting for either covers both tests.
        awaitUntil { root.findViewById<View>(R.id.shimmer_view)?.visibility == View.GONE || root.findViewById<View>(R.id.nitro_overlay)?.visibility == View.VISIBLE }
        // Lets the list bind its rows, so the view holders can be looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    @Test
    fun listsTheServedExperience() {
        val root = open("sunday-brunch")
        val list = root.findViewById<RecyclerView>(R.id.rv_experience_page)
        // Two rows are served for this experience, and the first row's subtitle is checked next.
        assertEquals(2, list.adapter!!.itemCount)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sunday brunch at Saravana Bhavan", firstRow.findViewById<TextView>(R.id.subtitle1).text.toString())
    }

    @Test
    fun anUnknownExperienceShowsTheError() {
        val root = open("closed-pop-up")
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.nitro_overlay).visibility)
        assertEquals("This experience is no longer available", ShadowToast.getTextOfLatestToast())
    }
}
