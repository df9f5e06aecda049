/*
 * Inflates the real customisation header layout into an activity's content, wraps it in
 * CustomisationHeaderViewHolder, and binds header data through bindHeader. Several tests bind one
 * item and then another on the same holder. They check that views shown for the first item are
 * hidden or rewired for the second, as happens in a reused list row. Taps are recorded through
 * HeaderInteraction, whose unused callbacks return Unit, into one list that each test reads at its
 * end.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.graphics.Paint
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData.AdditionalInfoData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData.Rating
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData.RatingV2Config
import com.zomato.arkit.data.ARModelsData
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ToggleButtonConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The customisation sheet's header row: the item's name, price and description, a marked favourite, and the taps it reports. */
@RunWith(RobolectricTestRunner::class)
class CustomisationHeaderViewHolderTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list and a
     * freshly inflated row.
     */
    private val taps = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The parent is set as the activity's content view, so the row is attached to a window and can
     * be laid out before it is tapped.
     */
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * inflate with attachToRoot false uses the parent only for layout params, and the row is then
     * added by hand.
     */
    private val row = LayoutInflater.from(activity).inflate(R.layout.item_menu_customisation_header, parent, false).also { parent.addView(it) }
    private val holder = CustomisationHeaderViewHolder(row, object : CustomisationHeaderViewHolder.HeaderInteraction {
        // The title is recorded to show which bound item the tap carried.
        override fun onHeaderClicked(data: MenuCustomisationHeaderData) { taps.add("header ${data.title}") }
        override fun onSocialButtonClicked(state: Int, data: SocialButtonData?) { taps.add("share") }
        override fun onFavouriteClicked(data: SocialButtonData?) { taps.add("favourite") }
        override fun onShareToggled(visible: Boolean) = Unit
        override fun onTagClicked(position: Int) = Unit
        override fun onArButtonClicked() = Unit
        override fun onActionClicked(actionData: ActionItemData) { taps.add("action ${actionData.actionType}") }
        override fun onLoginRequired() = Unit
        override fun onExpandToggled(expanded: Boolean) = Unit
        override fun onItemClicked(position: Int) = Unit
    })

    @Test
    fun theHeaderShowsTheItemAndReportsTapsOnItsDescriptionAndFavourite() {
        // A toggle config with a single state and one icon code. Only whether it is toggled on is
        // checked.
        val favourite = SocialButtonData(ToggleButtonConfig(ToggleButtonConfig.ButtonState(IconData("e900"))))
        // STATE_MARKED is expected to show the bookmark already toggled on.
        holder.bindHeader(MenuCustomisationHeaderData(
            title = "Sunday Brunch", subtitle1 = "Buffet with live counters", subtitle2 = "₹900",
            favButton = favourite, state = ToggleState.STATE_MARKED,
        ))

        assertEquals("Sunday Brunch", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("₹900", row.findViewById<TextView>(R.id.subtitle2).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.subtitle3).visibility)
        val bookmark = row.findViewById<ZIconWithLottie>(R.id.bookmark_icon)
        assertEquals(View.VISIBLE, bookmark.visibility)
        assertTrue(bookmark.isToggledOn)
        // No share button was sent: its container stays hidden.
        assertEquals(View.GONE, row.findViewById<View>(R.id.share_container).visibility)

        // A tap on the description is expected to report onHeaderClicked with the bound data.
        row.findViewById<View>(R.id.subtitle1).performClick()
        bookmark.performClick()
        // Idling the main looper runs any work posted by the taps, so callbacks sent after a tap
        // are recorded before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("header Sunday Brunch", "favourite"), taps)
    }

    /** The sheet's list recycles the row: an item without a rating or AR model after one with them shows its own state. */
    @Test
    fun aRecycledHeaderShowsTheNewDescriptionAndNoneOfTheOldRatingOrArButton() {
        // Each entry pairs the view expected to show a rating with the rating that selects it. A
        // rating without a style uses dish_rating, and one styled solo_star_v2 uses
        // rating_info_container.
        val ratingView = mapOf(R.id.dish_rating to Rating(4.2, "120 ratings"), R.id.rating_info_container to Rating(4.2, "120 ratings", "solo_star_v2"))
        // Each pass binds a rated item with an AR model and then an item with neither, both on the
        // same holder.
        ratingView.forEach { (id, rating) ->
            holder.bindHeader(MenuCustomisationHeaderData(title = "Paneer Tikka", rating = rating,
                ratingV2Config = RatingV2Config("solo_star_v2", StarRatingData()), shouldShowARButton = true, arModelsData = listOf(ARModelsData())))
            assertEquals(View.VISIBLE, row.findViewById<View>(id).visibility)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ar_button_container).visibility)

            // The second bind sends only a title and a description. The rating and AR views left
            // from the first bind are expected to go GONE.
            holder.bindHeader(MenuCustomisationHeaderData(title = "Dal Makhani", subtitle1 = "Slow-cooked black lentils"))
            assertEquals(View.GONE, row.findViewById<View>(id).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.ar_button_container).visibility)
            // The description is checked after the reset, to show that hiding the old views did
            // not also hide the new subtitle.
            assertEquals(View.VISIBLE, holder.subtitle1.visibility)
            assertEquals("Slow-cooked black lentils", holder.subtitle1.text.toString())
        }
    }

    /** A restaurant card without an action, bound after one with an action, shows and fires nothing; its chevron is 10dp. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun aRecycledRestaurantCardFiresOnlyItsOwnAction() {
        // xxhdpi has a density of 3, so dimen_10 resolves to 30px in the size check. The first
        // card carries an action of type deeplink, and the tap at its centre is expected to report
        // it.
        holder.bindHeader(MenuCustomisationHeaderData(title = "Paneer Tikka", resCardDataV2 = ResCardData(TextData("Punjab Grill"), action = ActionItemData("deeplink"))))
        tapAtCentre(row.findViewById(R.id.layout_bottom_res))
        // The second card has no action. It stays VISIBLE, but its tap must not fire the first
        // card's action again.
        holder.bindHeader(MenuCustomisationHeaderData(title = "Dal Makhani", resCardDataV2 = ResCardData(TextData("Sagar Ratna"))))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.layout_bottom_res).visibility)
        tapAtCentre(row.findViewById(R.id.layout_bottom_res))
        // Exactly one action is expected, coming from the first tap only.
        assertEquals(listOf("action deeplink"), taps)
        // The chevron's text size is compared, within 0.01, to dimen_10 resolved in pixels.
        assertEquals(activity.resources.getDimension(R.dimen.dimen_10), row.findViewById<TextView>(R.id.icon_end).textSize, 0.01f)
    }

    /** The toggle button of the additional info opens the item now shown, after the row showed another item. */
    @Test
    fun aRecycledToggleButtonOpensTheInfoOfTheItemNowShown() {
        // The container holds the toggle button at index 0, followed by the info texts.
        val container = row.findViewById<ViewGroup>(R.id.additional_info_container)
        // A null button gives AdditionalInfoData no ButtonData, so the item has info text but no
        // toggle.
        fun item(button: String?, allergen: String) = MenuCustomisationHeaderData(title = allergen,
            additionalInfoData = AdditionalInfoData(button?.let { ButtonData().apply { text = it } }, TextData(allergen)))
        fun tapButtonAndRead(): List<String> {
            // Tapping the toggle expands the info. The texts are then read from every child,
            // including the button's own label.
            tapAtCentre(container.getChildAt(0))
            return (0 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() }
        }
        // Without a button, then with one: the toggle button is the new item's
        holder.bindHeader(item(null, "Contains gluten"))
        val nuts = item("Allergens", "Contains nuts")
        // Binding nuts after an item without a button must still produce a button at index 0.
        holder.bindHeader(nuts)
        assertTrue(container.getChildAt(0) is ZButton)
        assertEquals(listOf("Allergens", "Contains nuts"), tapButtonAndRead())
        // Another item with a button: its own button opens its own info
        val dairy = item("Nutrition", "Contains dairy")
        // The holder now shows dairy. Its tap must open dairy's info, not nuts's.
        holder.bindHeader(dairy)
        assertEquals(listOf("Nutrition", "Contains dairy"), tapButtonAndRead())
        // Both items keep isAdditionalDataExpanded true after their taps, so expanding dairy did
        // not reset nuts.
        assertTrue(nuts.isAdditionalDataExpanded)
        assertTrue(dairy.isAdditionalDataExpanded)
    }

    /** The toggle button's icon is the glyph of its icon code, as an icon view shows that code, not the code's letters. */
    @Test
    fun theToggleButtonShowsTheGlyphOfItsIconCode() {
        holder.bindHeader(MenuCustomisationHeaderData(title = "Paneer Tikka", additionalInfoData = AdditionalInfoData(
            ButtonData().apply { text = "Allergens" }, TextData("Contains dairy"), collapsedIcon = IconData("e875"))))
        val button = row.findViewById<ViewGroup>(R.id.additional_info_container).getChildAt(0) as ZButton
        // The expected glyph is taken from a ZIconFontTextView given the same code, rather than
        // written out in the test.
        val glyph = ZIconFontTextView(activity).apply { setIconCode("e875") }.text.toString()
        // The expected width is the glyph measured by a Paint at the button's text size, truncated
        // to an Int and at least 1.
        val glyphWidth = Paint().apply { textSize = button.textSize }.measureText(glyph).toInt().coerceAtLeast(1)
        // Index 2 of compoundDrawablesRelative is the end drawable, and its intrinsic width must
        // equal the measured glyph.
        assertEquals(glyphWidth, button.compoundDrawablesRelative[2]!!.intrinsicWidth)
    }
}
