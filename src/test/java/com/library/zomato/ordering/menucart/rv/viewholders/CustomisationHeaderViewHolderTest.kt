package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ToggleButtonConfig
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The customisation sheet's header row: the item's name, price and description, a marked favourite, and the taps it reports. */
@RunWith(RobolectricTestRunner::class)
class CustomisationHeaderViewHolderTest {

    @Test
    fun theHeaderShowsTheItemAndReportsTapsOnItsDescriptionAndFavourite() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val row = LayoutInflater.from(activity).inflate(R.layout.item_menu_customisation_header, parent, false)
        val holder = CustomisationHeaderViewHolder(row, object : CustomisationHeaderViewHolder.HeaderInteraction {
            override fun onHeaderClicked(data: MenuCustomisationHeaderData) { taps.add("header ${data.title}") }
            override fun onSocialButtonClicked(state: Int, data: SocialButtonData?) { taps.add("share") }
            override fun onFavouriteClicked(data: SocialButtonData?) { taps.add("favourite") }
            override fun onShareToggled(visible: Boolean) = Unit
            override fun onTagClicked(position: Int) = Unit
            override fun onArButtonClicked() = Unit
            override fun onActionClicked(actionData: ActionItemData) = Unit
            override fun onLoginRequired() = Unit
            override fun onExpandToggled(expanded: Boolean) = Unit
            override fun onItemClicked(position: Int) = Unit
        })
        val favourite = SocialButtonData(ToggleButtonConfig(ToggleButtonConfig.ButtonState(IconData("e900"))))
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

        row.findViewById<View>(R.id.subtitle1).performClick()
        bookmark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("header Sunday Brunch", "favourite"), taps)
    }
}
