/*
 * Robolectric test that binds one V3ImageTextSnippetDataType22 with a button, a stepper and an
 * accordion of two subtitle rows. It then taps views found by id and records every interaction
 * callback as a labelled pair in events. The recorded order follows the order of the taps, and the
 * stepper and whole-view callbacks are expected to return the same data object. Finally it checks
 * that the subtitle rows start hidden and that a tap on subtitle3 shows them and sets isExpanded
 * on the bound accordion data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The type 22 snippet: its texts, the button and stepper taps reported with the bound data, and the accordion toggle. */
@RunWith(RobolectricTestRunner::class)
class ZV3ImageTextSnippetType22Test {

    @Test
    fun showsDataRoutesTapsAndTogglesAccordion() {
        // Each callback adds a (label, argument) pair, so one list checks which callbacks fired,
        // with what argument, and in what order.
        val events = mutableListOf<Pair<String, Any?>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ZV3ImageTextSnippetType22(activity, interaction = object : ZV3ImageTextSnippetType22.Interaction {
            override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) { events += "click" to data }
            override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) { events += "button" to buttonData }
            override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) { events += "icon" to actionItemData }
            override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) { events += "minus" to data }
            override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) { events += "plus" to data }
            override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) { events += "fail" to data }
        })
        activity.setContentView(view)
        val button = ButtonData().apply { text = "Add more" }
        val data = V3ImageTextSnippetDataType22(
            titleData = TextData("Paneer tikka"),
            subtitleData = TextData("Serves 2"),
            button = button,
            stepperData = StepperData().apply { count = 1 },
            accordionData = V3ImageTextSnippetDataType22.AccordionData(
                title = TextData("2 add-ons"),
                subtitlesList = listOf(SubtitleList(title = TextData("Extra cheese")), SubtitleList(title = TextData("Mint dip"))),
            ),
        )
        view.setData(data)

        assertEquals("Paneer tikka", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Serves 2", view.findViewById<TextView>(R.id.subtitle).text.toString())
        // The button is tapped first, then the stepper child at index 2, which is expected to be
        // its increase control and reported as "plus", and then the whole view.
        view.findViewById<View>(R.id.button).performClick()
        (view.findViewById<ViewGroup>(R.id.right_stepper)).getChildAt(2).performClick()
        view.performClick()
        assertEquals(listOf("button" to button, "plus" to data, "click" to data), events)

        val rows = view.findViewById<ViewGroup>(R.id.vertical_subtitles)
        assertEquals(View.GONE, rows.visibility)
        // Both subtitle rows are built at bind time, even while the accordion is collapsed.
        assertEquals(2, rows.childCount)
        view.findViewById<View>(R.id.subtitle3).performClick()
        assertEquals(View.VISIBLE, rows.visibility)
        // assertSame on true compares boxed Booleans, and it passes because true boxes to the
        // cached Boolean.TRUE.
        assertSame(true, data.accordionData?.isExpanded)
    }
}
