/*
 * Checks the type 3 timer strip. setData fills the title, subtitle and the right container's texts
 * and border; setBorderProgress and setBottomTitleText change both the views and the bound data
 * object, so a later rebind with that data keeps them. applyDataOverrides replaces only fields
 * that carry text. A second test draws the progressive border into a bitmap and reads pixels to
 * find where progress starts.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ProgressiveBorderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The timer strip: its texts, the border progress kept in the data, and overrides that only replace non-empty fields. */
@RunWith(RobolectricTestRunner::class)
class TimerSnippetType3ViewTest {

    @Test
    fun showsTextsKeepsProgressAndAppliesOnlyFilledOverrides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TimerSnippetType3View(activity)
        activity.setContentView(view)
        // The right container has a top text, a bottom text and a border colour; its progress is
        // not set here.
        val data = TimerSnippetDataType3(
            titleData = TextData("Delivery in"),
            subtitleData = TextData("Hurry up"),
            rightContainer = TimerSnippetDataType3.RightContainer(
                topContainer = TimerSnippetDataType3.TextContainer(TextData("MINS")),
                bottomContainer = TimerSnippetDataType3.TextContainer(TextData("12")),
                borderColor = ColorData("blue", "500"),
            ),
        )
        view.setData(data)
        assertEquals("Delivery in", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("12", view.findViewById<TextView>(R.id.rightContainerSubTitle).text.toString())
        // The right container is shown when its data is present.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rightContainer).visibility)

        // These calls write into the same data instance passed to setData.
        view.setBorderProgress(0.25f)
        view.setBottomTitleText("11")
        // The data's progress now holds the value given to setBorderProgress.
        assertEquals(0.25f, data.rightContainer?.progress)
        // R.id.rightContainer is itself the border view, so its progress is read from the view.
        assertEquals(0.25f, view.findViewById<ProgressiveBorderView>(R.id.rightContainer).getProgress())
        // setBottomTitleText writes the new text into the bound data's bottom container title.
        assertEquals("11", data.rightContainer?.bottomContainer?.titleData?.text)

        // The override has a filled title, an empty subtitle and no right container.
        view.applyDataOverrides(TimerSnippetDataType3(titleData = TextData("Arriving"), subtitleData = TextData("")))
        assertEquals("Arriving", view.findViewById<TextView>(R.id.title).text.toString())
        // The empty subtitle in the override leaves the old subtitle on screen.
        assertEquals("Hurry up", view.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    /** The border's progress runs clockwise from the top middle: at a tenth, the top edge is drawn right of the middle and not left of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBorderProgressStartsAtTheTopMiddle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A 100 by 60 border with corner radius 10 and a 4 px stroke, drawn a tenth of the way
        // round.
        val border = ProgressiveBorderView(activity).apply {
            setRadius(10f)
            setStrokeWidth(4f)
            setDefaultStrokeColor(Color.BLUE)
            setProgress(0.1f)
            // Exact measure specs and a layout call give the view its size without a parent.
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 60)
        }
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        // In NATIVE graphics mode the drawing is really rasterised, so pixels can be read back.
        border.draw(Canvas(bitmap))
        // y = 2 lies inside the 4 px stroke along the top edge; x = 60 is 10 px right of the
        // middle at x = 50.
        assertEquals(Color.BLUE, bitmap.getPixel(60, 2))
        // The outline is roughly 300 px long, so a tenth is about 30 px: going right from x = 50
        // it covers x = 60, while x = 40, reached only at the end of the lap, stays undrawn.
        assertNotEquals(Color.BLUE, bitmap.getPixel(40, 2))
    }
}
