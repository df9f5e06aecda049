/*
 * Puts two section header items in a RecyclerView through their renderer: one with subtitle, tag
 * and bottom button, and one with only a title. It checks the texts, that the subtitle's markup is
 * rendered rather than printed, that a row without data hides its subtitle and button, and that a
 * tap on the bottom button passes the row's own data item to the listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderVH
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A section header row in a list: its texts, the tag row shown only with a tag, and the bottom button's tap. */
@RunWith(RobolectricTestRunner::class)
class SectionHeaderTest {

    @Test
    fun headerShowsItsTextsAndReportsTheBottomButtonTap() {
        val tapped = mutableListOf<SectionHeaderVR.Data>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only bottom button taps are recorded; the right action callback is empty.
        val adapter = UniversalAdapter(listOf(SectionHeaderVR(object : SectionHeaderVH.SectionHeaderListener {
            override fun onRightActionClicked(item: SectionHeaderVR.Data) {}
            override fun onBottomButtonClicked(item: SectionHeaderVR.Data) { tapped.add(item) }
        })))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val withButton = SectionHeaderVR.Data(SectionHeaderVR.SectionHeaderData(
            title = TextData("Top picks"), subtitle = TextData("<b>Near</b> you"), tagData = TagData(tagText = TextData("NEW")),
            bottomButton = ButtonData().apply { text = "See all"; clickAction = ActionItemData("deeplink") },
        ))
        // A header with only a title shows what is hidden when the other fields are missing.
        val plain = SectionHeaderVR.Data(SectionHeaderVR.SectionHeaderData(title = TextData("More")))
        adapter.setItems(listOf(withButton, plain))
        // Measure and layout make the list create and bind both rows.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        val first = list.getChildAt(0)
        assertEquals("Top picks", first.findViewById<TextView>(R.id.title).text.toString())
        // "<b>Near</b> you" reads as "Near you", so the tags are parsed, not printed.
        assertEquals("Near you", first.findViewById<TextView>(R.id.subTitle).text.toString())
        // The tag row is shown because tagData is set.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tag).visibility)
        first.findViewById<View>(R.id.bottom_button).performClick()
        // The listener gets the same Data object that was bound, exactly once.
        assertSame(withButton, tapped.single())

        val second = list.getChildAt(1)
        // With no bottom button data the button is GONE, and with no subtitle the subtitle is
        // GONE.
        assertEquals(View.GONE, second.findViewById<View>(R.id.bottom_button).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.subTitle).visibility)
    }
}
