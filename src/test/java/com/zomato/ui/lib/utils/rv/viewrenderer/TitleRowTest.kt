/*
 * Binds one heading item in a RecyclerView through the title renderer, checks its title and button
 * text, and taps the button to see the bound data item reach the screen's listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A heading row in a list: its title and "see all" label, and the label's tap routed to the screen's listener. */
@RunWith(RobolectricTestRunner::class)
class TitleRowTest {

    @Test
    fun showsTitleAndRoutesSeeAllTap() {
        val clicked = mutableListOf<TitleRvData>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only titleButtonClicked is overridden, so the other members of
        // SnippetInteractionListener must have default bodies for this object to compile.
        val adapter = UniversalAdapter(listOf(TitleVR(object : SnippetInteractionListener {
            override fun titleButtonClicked(item: TitleRvData) { clicked.add(item) }
        })))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The constructor takes the title text and the button data; the button has text but no
        // click action.
        val data = TitleRvData(TextData("Offers for you"), ButtonData().apply { text = "See all" })
        adapter.setItems(listOf(data))
        // Measure and layout make the list create and bind the row.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)

        assertEquals("Offers for you", row.findViewById<TextView>(R.id.title).text.toString())
        // The "see all" label is the TextView under R.id.button, with its text taken from the
        // button data.
        val seeAll = row.findViewById<TextView>(R.id.button)
        assertEquals("See all", seeAll.text.toString())
        seeAll.performClick()
        // The tap passes the same TitleRvData instance, once.
        assertSame(data, clicked.single())
    }
}
