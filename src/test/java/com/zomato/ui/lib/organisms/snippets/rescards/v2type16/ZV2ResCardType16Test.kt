/*
 * Builds a compact restaurant card in a Robolectric activity, binds it with only a title and a
 * rating button, and checks which rows show, which interaction callbacks fire on taps, and when
 * the rating tooltip is handed over. Every callback appends to one list, so the order of its
 * entries is the order of the calls. The main looper is advanced by hand to run the delayed
 * tooltip. A second test binds one card twice to check that the later bind hides the rating button
 * left from the first.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The compact restaurant card: its rows shown only with data, taps reported with their actions, and the rating tooltip a second after binding. */
@RunWith(RobolectricTestRunner::class)
class ZV2ResCardType16Test {

    @Test
    fun cardShowsItsRowsReportsTapsAndShowsTheTooltipLater() {
        // setup() takes the activity through create, start and resume, so the card is in a live
        // window once set as content.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<Any?>()
        // Only the title, right-button and tooltip callbacks record anything; the subtitle and
        // info callbacks stay empty because those rows get no data here.
        val card = ZV2ResCardType16(activity, interaction = object : ZV2ResCardType16.Interaction {
            override fun onZV2ResType16TitleClicked(actionData: ActionItemData?) { events.add(actionData) }
            override fun onZV2ResType16SubtitleClicked(actionData: ActionItemData?) {}
            override fun onZV2ResType16InfoContainerClicked(actionData: ActionItemData?) {}
            override fun onZV2ResType16RightButtonClicked(actionData: ActionItemData?) { events.add(actionData) }
            override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) { events.add(tooltipData) }
        })
        // Setting the card as the activity's content attaches it to a window before binding.
        activity.setContentView(card)
        // The two actions are distinct objects, so the event list shows which tap sent which one.
        val open = ActionItemData("deeplink")
        val rate = ActionItemData("rate")
        // The tooltip data carries the id "t1" until the card shows it; the last assertion checks
        // what happens to it.
        val tooltip = ZTooltipDataContainer(id = "t1")
        // Only the title and rating containers are set, so the subtitle and info data are null.
        card.setData(ZV2ResCardData16(
            titleContainerData = ZV2ResCardData16.Container(titleData = TextData("Spice Route"), clickAction = open),
            ratingContainerData = ZV2ResCardData16.RatingContainer(buttonData = ButtonData().apply { text = "Rate"; clickAction = rate }, tooltipData = tooltip),
        ))

        assertEquals("Spice Route", card.findViewById<TextView>(R.id.title).text.toString())
        // A container with no data is GONE, not INVISIBLE, so it takes no space.
        assertEquals(View.GONE, card.findViewById<View>(R.id.subtitle_container).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.info_container).visibility)
        // The title tap and then the rating button tap must each send their own container's
        // action.
        card.findViewById<View>(R.id.title).performClick()
        card.findViewById<View>(R.id.rating_button).performClick()
        // Exactly these two entries and no tooltip yet: binding does not show the tooltip at once.
        assertEquals(listOf<Any?>(open, rate), events)

        // Moves the looper's clock forward one second, which runs the tooltip work scheduled at
        // bind time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // assertSame checks that the card passes its own tooltip object, not an equal one.
        assertSame(tooltip, events.last())
        // Once the tooltip is handed over its id reads null, so showing it clears the id.
        assertEquals(null, tooltip.id)
    }

    @Test
    fun cardReboundWithoutAButtonHidesTheOldButtonAndIcon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No interaction is passed, so the card must bind and rebind without one.
        val card = ZV2ResCardType16(activity)
        activity.setContentView(card)
        // The first bind shows a rating button with text and a prefix icon.
        card.setData(ZV2ResCardData16(ratingContainerData = ZV2ResCardData16.RatingContainer(
            buttonData = ButtonData().apply { text = "Rate"; prefixIcon = IconData("e821") })))
        // The second bind has no rating container; the same views are reused, so the earlier
        // button state has to be reset here.
        card.setData(ZV2ResCardData16(titleContainerData = ZV2ResCardData16.Container(titleData = TextData("Next door"))))

        // The whole button container is GONE, which hides both the old button and its icon.
        assertEquals(View.GONE, card.findViewById<View>(R.id.rating_button_container).visibility)
    }
}
