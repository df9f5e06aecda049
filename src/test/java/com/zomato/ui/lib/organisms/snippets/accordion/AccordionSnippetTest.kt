/*
 * Three tests host accordion renderers in a UniversalAdapter inside a vertical RecyclerView, lay
 * the list out by hand at 1080×1920, and inspect the row views by id. Type 1 is checked for its
 * header text and a collapsed timeline that still holds one child per TimelineItem. It is also
 * checked for the header tap reaching its interaction, and for an AccordionType1ExpandPayload that
 * shows the timeline and turns the chevron up. The last test reads a timeline subtitle that
 * carries a prefix icon.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2Listener
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An accordion card in a list: header texts, the tap that asks to expand, and the expand payload showing the timeline. */
@RunWith(RobolectricTestRunner::class)
class AccordionSnippetTest {

    @Test
    fun headerTapAndExpandPayloadOpenTheTimeline() {
        // Every expand request the header sends lands here; the test expects exactly one.
        val clicked = mutableListOf<AccordionSnippetDataType1>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(AccordionSnippetRenderer(object : AccordionSnippetViewHolder.AccordionSnippetInteraction {
            override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) { clicked.add(data) }
        })))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val data = AccordionSnippetDataType1(
            header = AccordionSnippetDataType1.Header(title = TextData("Order placed"), subtitle1 = TextData("2 items")),
            content = AccordionSnippetDataType1.Content(listOf(
                TimelineItem(listOf(TextData("Confirmed"))),
                TimelineItem(listOf(TextData("Picked up"), TextData("On the way"))),
            )),
            isExpanded = false,
        )
        adapter.setItems(listOf(data))
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val card = list.getChildAt(0)

        // The header title is shown in the view whose id is subtitle1.
        assertEquals("Order placed", card.findViewById<TextView>(R.id.subtitle1).text.toString())
        val timeline = card.findViewById<ViewGroup>(R.id.container)
        assertEquals(View.GONE, timeline.visibility)
        // The timeline rows exist even while collapsed: two TimelineItems give two children of the
        // GONE container.
        assertEquals(2, timeline.childCount)

        // The tap only hands back the same data instance. Expanding is done below by a payload
        // sent through the adapter.
        card.findViewById<View>(R.id.topContainer).performClick()
        assertSame(data, clicked.single())

        // Row 0 is updated through a payload. The looper idle and the fresh layout let
        // RecyclerView apply it to the bound view.
        adapter.notifyChangedAt(0, AccordionType1ExpandPayload(true))
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.container).visibility)
        // The chevron is an icon-font glyph, so the check compares against the
        // icon_font_chevron_up string resource.
        assertEquals(activity.getString(R.string.icon_font_chevron_up), list.getChildAt(0).findViewById<TextView>(R.id.icon).text.toString())
    }

    /** The second accordion row: a tap on a collapsible row reaches its listener (a fixed row's does not); the expand payload turns its arrow. */
    @Test
    fun type2RowTapAndExpandPayload() {
        val tapped = mutableListOf<AccordionType2Data>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(AccordionType2ViewRenderer(object : AccordionType2Listener {
            override fun onSubtitleTailClicked(clickAction: ActionItemData?) {}
            override fun onAccordionButtonClicked(clickAction: ActionItemData) {}
            override fun onAccordionClicked(position: Int, data: AccordionType2Data) { tapped.add(data) }
        })))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val open = AccordionType2Data(title = TextData("Delivery details"))
        // Only the second row sets isCollapsible, to false; the first row relies on the default.
        adapter.setItems(listOf(open, AccordionType2Data(title = TextData("Bill"), isCollapsible = false)))
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        assertEquals("Delivery details", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        // Only the first row's tap arrived, and it carried the same data instance.
        assertSame(open, tapped.single())

        adapter.notifyChangedAt(0, AccordionType2ViewRenderer.UpdateExpandCollapsePayload(true))
        // A one-second idleFor lets any delayed work posted by the payload run before the end
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The payload also writes isExpanded back into the row's data.
        assertEquals(true, open.isExpanded)
        // Once expanded, the arrow sits at 0° rotation.
        assertEquals(0f, list.getChildAt(0).findViewById<View>(R.id.iv_expand).rotation)
    }

    @Test
    fun timelineSubtitleWithAnIconShowsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(AccordionSnippetRenderer(object : AccordionSnippetViewHolder.AccordionSnippetInteraction {
            override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {}
        })))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // isExpanded = true lays the timeline out visible without any payload.
        adapter.setItems(listOf(AccordionSnippetDataType1(
            content = AccordionSnippetDataType1.Content(listOf(TimelineItem(listOf(TextData("Delivered", prefixIcon = IconData("e9a1")))))),
            isExpanded = true,
        )))
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        // Two levels use the id container: the card's timeline, and inside each timeline row a
        // container holding that row's subtitles.
        val row = list.getChildAt(0).findViewById<ViewGroup>(R.id.container).getChildAt(0)
        val subtitle = row.findViewById<ViewGroup>(R.id.container).getChildAt(0) as TextView
        assertEquals(View.VISIBLE, subtitle.visibility)
        // With a prefixIcon set, only the end of the text is compared, leaving room for whatever
        // the icon adds in front.
        assertEquals(true, subtitle.text.toString().endsWith("Delivered"))
    }
}
