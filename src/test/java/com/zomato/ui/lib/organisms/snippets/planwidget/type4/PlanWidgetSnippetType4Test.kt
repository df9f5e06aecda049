/*
 * Robolectric tests that render PlanWidgetSnippetDataType4 through a UniversalAdapter holding one
 * PlanWidgetSnippetType4VR inside a RecyclerView, then fetch the holder at position 0. Each bind
 * is followed by a manual measure and layout at 1080 by 1920 and an idle main looper, so the
 * holder exists and is bound before it is looked up. The first test checks the texts, the bottom
 * right button's action, and row visibility across a rebind with fewer items. The second checks
 * the padding a border adds when it has no colours.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plan widget in a list, as the restaurant and pay-bill pages render it: its rows, its bottom button's action, fewer rows on a rebind, and its border. */
@RunWith(RobolectricTestRunner::class)
class PlanWidgetSnippetType4Test {

    @Test
    fun showsItsRowsAndHandsTheBottomButtonsActionToTheHost() {
        val tapped = mutableListOf<ActionItemData?>()
        // Only onBottomRightButtonClicked records anything, and the other callbacks are required
        // by the interface but ignored here.
        val interaction = object : PlanWidgetType4ViewHolder.PlanWidgetType4Interaction {
            override fun onSubItemButtonClicked(data: ActionItemData?) = Unit
            override fun onBottomRightButtonClicked(data: ActionItemData?) { tapped.add(data) }
            override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipDataContainer: ZTooltipDataContainer?) = Unit
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(PlanWidgetSnippetType4VR(interaction)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val join = ActionItemData("deeplink")
        // Builds widget data with the given number of rows, where each row is an
        // AccordionSnippetDataType8 parsed from JSON with titles "Benefit 0", "Benefit 1" and so
        // on. Its bottom right button carries the join action.
        fun widget(rows: Int) = PlanWidgetSnippetDataType4(
            title = TextData("Gold membership"),
            subtitle = TextData("3 months"),
            items = List(rows) { Gson().fromJson("""{"title":{"text":"Benefit $it"}}""", AccordionSnippetDataType8::class.java) },
            bottomContainer = PlanWidgetSnippetDataType4.BottomContainer(
                title = TextData("Save on every order"),
                rightButton = ButtonData().apply { text = "Join"; clickAction = join },
            ),
        )
        // Replaces the adapter's items, lays the list out and runs pending main-thread work, so
        // that the view holder for position 0 exists and is bound before it is returned.
        fun show(data: PlanWidgetSnippetDataType4): PlanWidgetType4ViewHolder {
            adapter.setItems(listOf(data))
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(0) as PlanWidgetType4ViewHolder
        }
        // Collects only the AccordionSnippetType8View children of items_container and skips any
        // other child views.
        fun rows(holder: PlanWidgetType4ViewHolder) = holder.itemView.findViewById<LinearLayout>(R.id.items_container).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<AccordionSnippetType8View>()
        }

        val holder = show(widget(2))
        assertEquals("Gold membership", holder.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Save on every order", holder.itemView.findViewById<TextView>(R.id.bottom_container_title).text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows(holder).map { it.visibility })

        holder.itemView.findViewById<TextView>(R.id.bottom_container_right_button).performClick()
        assertEquals(1, tapped.size)
        assertSame(join, tapped[0])

        // A rebind with fewer rows keeps the row views and hides the extra one.
        val again = show(widget(1))
        assertEquals(listOf(View.VISIBLE, View.GONE), rows(again).map { it.visibility })
    }

    @Test
    fun aBorderWithNoColoursStillShowsTheWidgetInsideItsWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null interaction is passed because this test taps nothing.
        val adapter = UniversalAdapter(listOf(PlanWidgetSnippetType4VR(null)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(listOf(PlanWidgetSnippetDataType4(
            title = TextData("Gold membership"),
            shouldUseBorderDecoration = false,
            border = Border(width = 2f, radius = 8f, colors = emptyList()),
        )))
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val holder = list.findViewHolderForAdapterPosition(0) as PlanWidgetType4ViewHolder
        // The expected top padding equals the 2 dp border width converted to pixels, even though
        // the colours list is empty and the border decoration is off.
        assertEquals(AtomicViewUtils.dpToPx(2f), holder.mainContainer?.paddingTop)
    }
}
