/*
 * Checks the nutrition card by building its header and child sections by hand and binding data
 * with two values and two dietary labels. The test walks the generated views to check that each
 * value gets a tile and each label gets a tag. It then taps the header and opens the card with
 * setExpanded. Both listener callbacks are recorded into one list, so their order and flags are
 * asserted together. A second bind covers dietary labels that come with no tag config.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish's nutrition card: a tile per value, a tag per dietary label, and a tap on its header asks the screen to open or close it. */
@RunWith(RobolectricTestRunner::class)
class NutritionalInfoViewHolderTest {

    @Test
    fun showsTheValuesAndTagsAndItsHeaderToggles() {
        // onSnippetClicked records "clicked", and onExpansionToggled records "shown"; each entry
        // carries the snippet type and the boolean passed in.
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = LinearLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.header_section
                addView(ZTextView(activity).apply { id = R.id.header_title })
                addView(ZIconFontTextView(activity).apply { id = R.id.state_icon })
            })
            addView(LinearLayout(activity).apply {
                id = R.id.child_section
                addView(LinearLayout(activity).apply { id = R.id.calorific_container })
                addView(ZTextView(activity).apply { id = R.id.subtitle })
                addView(FlexboxLayout(activity).apply { id = R.id.tagLayout })
            })
        }
        val holder = NutritionalInfoViewHolder(card, object : NutritionalInfoViewHolder.NutritionalInfoListener {
            override fun onSnippetClicked(snippetType: String, currentlyExpanded: Boolean) { events.add("clicked $snippetType $currentlyExpanded") }
            override fun onExpansionToggled(type: String, expanded: Boolean) { events.add("shown $type $expanded") }
        })
        // There are two items in the top container and two labels in the bottom one, so two tiles
        // and two tags are expected.
        val data = NutritionalInfoViewData(
            titleData = TextData("Nutritional info"),
            topContainer = NutritionalInfoViewData.TopContainer(
                listOf(NutritionalInfoViewData.Item("250 kcal", "Energy"), NutritionalInfoViewData.Item("12 g", "Protein")),
                NutritionalInfoViewData.ItemConfig(TextData(), TextData())),
            bottomContainer = NutritionalInfoViewData.BottomContainer(TextData("Dietary"), listOf("Vegan", "Gluten free"), TagData(TextData())),
            nutritionSnippetPosition = "item_page",
        )
        // The tiles and tags are expected to be created inside calorific_container and tagLayout
        // during bind.
        holder.bind(data)

        assertEquals("Nutritional info", card.findViewById<TextView>(R.id.header_title).text.toString())
        val tiles = card.findViewById<ViewGroup>(R.id.calorific_container)
        assertEquals(2, tiles.childCount)
        // Each tile is expected to be a group whose first child is another group holding the value
        // text and then the label text.
        val protein = (tiles.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("12 g", (protein.getChildAt(0) as TextView).text.toString())
        assertEquals("Protein", (protein.getChildAt(1) as TextView).text.toString())
        val tags = card.findViewById<ViewGroup>(R.id.tagLayout)
        // Tags are expected in the same order as the labels list, one text view per label.
        assertEquals(listOf("Vegan", "Gluten free"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // Right after bind, the child section is expected to be closed.
        assertEquals(View.GONE, card.findViewById<View>(R.id.child_section).visibility)
        card.findViewById<View>(R.id.header_section).performClick()
        // setExpanded(true, false) is what opens the child section; the test checks visibility
        // only after this call.
        holder.setExpanded(true, false)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.child_section).visibility)
        // There are exactly two events, and both carry false, so opening through setExpanded(true,
        // false) is not reported as "shown item_page true".
        assertEquals(listOf("shown item_page false", "clicked item_page false"), events)

        // Dietary labels without a tag config: the card still shows, with its subtitle.
        holder.bind(NutritionalInfoViewData(titleData = TextData("Nutritional info"), bottomContainer = NutritionalInfoViewData.BottomContainer(TextData("Dietary"), listOf("Vegan"))))
        // With the tag config left out, the bind is still expected to fill in the dietary
        // subtitle.
        assertEquals("Dietary", card.findViewById<TextView>(R.id.subtitle).text.toString())
    }
}
