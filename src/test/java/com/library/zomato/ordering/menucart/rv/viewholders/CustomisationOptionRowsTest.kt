/*
 * Drives three customisation-sheet view holders in a Robolectric activity, each bound to a
 * hand-built view tree that carries the ids it needs, and records listener callbacks as strings in
 * the shared events list. Each test binds data, clicks views found by id, and compares the
 * recorded strings with the expected order. Because events is shared by the helpers and the
 * anonymous listeners, tests clear it after a bind, so only callbacks from the following clicks
 * are compared.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImageV3Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rows of the customisation sheet with no renderer yet: the image option card, the section header and the tooltip alert. */
@RunWith(RobolectricTestRunner::class)
class CustomisationOptionRowsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity and an
     * empty events list.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Builds a menu item from JSON through Gson, so a test sets only the fields it needs, such as
     * id and name, and leaves every other field unset.
     */
    private fun item(json: String): ZMenuItem = Gson().fromJson(json, ZMenuItem::class.java)

    /**
     * Gives each view its paired id and appends it in argument order, then returns the same
     * layout, so the holder's lookups by id resolve against this flat tree.
     */
    private fun LinearLayout.with(vararg views: Pair<Int, View>) = apply { views.forEach { (id, v) -> v.id = id; addView(v) } }

    /** An image option card: a tap on an available card picks it, on a disabled one deselects it. */
    @Test
    fun imageOptionCardPicksOrDeselects() {
        val row = LinearLayout(activity).with(
            R.id.title to StaticTextView(activity), R.id.subtitle to StaticTextView(activity), R.id.image to ZRoundedImageView(activity),
            R.id.rootContainer to LinearLayout(activity), R.id.top_overlay_view to View(activity),
        )
        // Only selects and deselects are recorded, each tagged with the item's name; clear
        // requests are ignored.
        val holder = GroupTemplateWithImageViewHolder(row, object : GroupTemplateWithImageViewHolder.GroupTemplateCommunicator {
            override fun onItemSelected(data: MenuCustomisationGroupTemplateWithImageV3Data) { events.add("selected ${data.zMenuItem.name}") }
            override fun onItemDeselected(data: MenuCustomisationGroupTemplateWithImageV3Data) { events.add("deselected ${data.zMenuItem.name}") }
            override fun onClearRequested() {}
        })
        // With isEnabled = false the card counts as unavailable, so the expected result of the
        // click is a deselect for Chilli, not a select.
        holder.bindData(MenuCustomisationGroupTemplateWithImageV3Data(item("""{"id":"c","name":"Chilli"}"""), isEnabled = false))
        events.clear()
        row.performClick()
        assertEquals(listOf("deselected Chilli"), events)
        // Built without isEnabled, so the default applies; a select for Mint is expected, which
        // shows that a rebind replaces the item the row click reports.
        holder.bindData(MenuCustomisationGroupTemplateWithImageV3Data(item("""{"id":"m","name":"Mint"}""")))
        events.clear()
        row.performClick()
        assertEquals(listOf("selected Mint"), events)
    }

    /** A section header: collapsed it shows its subtitle and a button that opens the section; expanded the whole row toggles it. */
    @Test
    fun sectionHeaderOpensItsSection() {
        val row = LinearLayout(activity).with(
            R.id.title to ZTextView(activity), R.id.subtitle to ZTextView(activity), R.id.subtitle1 to ZTextView(activity), R.id.tag to ZTag(activity),
            R.id.right_button to ZButton(activity), R.id.expand_icon to ZIconFontTextView(activity), R.id.root to View(activity),
        )
        // The event string carries the section's subtitle text and its collapsed flag, so the
        // assertion shows which data object the holder passed back.
        val holder = CustomisationSectionViewHolder(row, object : CustomisationSectionViewHolder.SectionListener {
            override fun onSectionClicked(sectionData: MenuCustomisationSectionData?) { events.add("section ${sectionData?.subtitle?.text} collapsed ${sectionData?.isConsideredToBeCollapsed}") }
            override fun onGroupClicked(group: ZMenuGroup?) {}
        })
        // Only a subtitle and a button are set; the first expected event reads collapsed true, so
        // a section counts as collapsed unless it is told otherwise.
        holder.sectionData = MenuCustomisationSectionData(subtitle = TextData("2 of 4 picked"), buttonData = ButtonData().apply { text = "Edit" })
        holder.bind()
        assertEquals("2 of 4 picked", row.findViewById<TextView>(R.id.subtitle).text.toString())
        // While the section is collapsed, the expand icon is expected to be hidden and the
        // subtitle shown.
        assertEquals(View.GONE, row.findViewById<View>(R.id.expand_icon).visibility)
        // This button click produces the first event; events is not cleared before it, so both
        // events are checked together at the end.
        row.findViewById<View>(R.id.right_button).performClick()

        // Rebinding the same holder with isConsideredToBeCollapsed = false switches the row to its
        // expanded look: expand icon shown, subtitle hidden.
        holder.sectionData = MenuCustomisationSectionData(subtitle = TextData("Sides"), isConsideredToBeCollapsed = false)
        holder.bind()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.expand_icon).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.subtitle).visibility)
        // In the expanded state the whole row reports the click with the newly bound data, which
        // gives the second event, Sides collapsed false.
        row.performClick()
        assertEquals(listOf("section 2 of 4 picked collapsed true", "section Sides collapsed false"), events)
    }

    /** The sheet's tooltip alert: its texts, the pointer only on top, and the dismiss icon hands the alert back to the sheet. */
    @Test
    fun tooltipAlertShowsAndReportsItsAlert() {
        // The title, subtitle and dismiss icon sit inside the tooltip container, while the top
        // triangle and the animation view are its siblings in the row.
        val row = ConstraintLayout(activity).apply {
            addView(ConstraintLayout(activity).apply {
                id = R.id.info_tool_tip_container
                addView(ZTextView(activity).apply { id = R.id.info_tool_tip_title })
                addView(ZTextView(activity).apply { id = R.id.info_tool_tip_subtitle })
                addView(ZIconFontTextView(activity).apply { id = R.id.icon_dismiss_info_tooltip })
            })
            addView(ZTriangle(activity).apply { id = R.id.top_triangle })
            addView(View(activity).apply { id = R.id.tool_tip_animation })
        }
        val holder = ToolTipAlertViewHolder(row, object : MenuCustomisationRenderer.Callback {
            override fun onToolTipHidden() {}
            // Only alert clicks are recorded, tagged with the alert's title; hiding the tooltip
            // records nothing.
            override fun onAlertDataClicked(alertData: NitroToolTipAlertData?) { events.add("alert ${alertData?.title?.text}") }
        })
        // A TOP position with the dismiss icon enabled, so the pointer triangle is expected to be
        // visible.
        holder.bind(NitroToolTipAlertData(title = TextData("Pick a base first"), tooltipPosition = "TOP", shouldShowDismissIcon = true))
        assertEquals("Pick a base first", row.findViewById<TextView>(R.id.info_tool_tip_title).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.top_triangle).visibility)
        // Tapping the dismiss icon is expected to hand the bound alert to onAlertDataClicked;
        // onToolTipHidden records nothing here.
        row.findViewById<View>(R.id.icon_dismiss_info_tooltip).performClick()
        assertEquals(listOf("alert Pick a base first"), events)

        // Lower-case bottom with no dismiss flag: the triangle and the dismiss icon are both
        // expected to be gone after this rebind.
        holder.bind(NitroToolTipAlertData(title = TextData("Bottom"), tooltipPosition = "bottom"))
        assertEquals(View.GONE, row.findViewById<View>(R.id.top_triangle).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.icon_dismiss_info_tooltip).visibility)
    }
}
