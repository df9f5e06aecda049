/*
 * Sends hand-built MotionEvents straight to IconFont and SushiRecyclerView to check their touch
 * handling. For the icon it checks the text colour during and after a press, and the click count
 * across a lift and a cancel. For the list it checks that a horizontal list intercepts a down that
 * lands where there is no child.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Touches on the kit's views: an icon darkens while pressed and clicks on lift; a horizontal list lets go of empty space. */
@RunWith(RobolectricTestRunner::class)
class TouchListenersTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Both timestamps are the current uptime, so each event stands alone. x and y default to (5,
     * 5), inside the view.
     */
    private fun event(action: Int, x: Float = 5f, y: Float = 5f) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun iconDarkensWhilePressedAndClicksOnLift() {
        val icon = IconFont(activity).apply {
            iconColor = Color.rgb(200, 100, 50)
            // The text colour starts equal to iconColor, so the press shows as a change from it
            // and the lift as a return to it.
            setTextColor(iconColor)
        }
        var clicks = 0
        icon.setOnClickListener { clicks++ }

        icon.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        // Only a change away from iconColor is asserted, not which shade replaces it.
        assertNotEquals(icon.iconColor, icon.currentTextColor)
        icon.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        assertEquals(icon.iconColor, icon.currentTextColor)
        assertEquals(1, clicks)

        icon.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        // A cancel restores the colour just as a lift does but fires no click, so the count stays
        // at 1.
        icon.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL))
        assertEquals(icon.iconColor, icon.currentTextColor)
        assertEquals(1, clicks)
    }

    @Test
    fun horizontalListInterceptsDownOnEmptySpace() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "horizontal").build()
        val list = SushiRecyclerView(activity, attrs).apply { layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 500, 200) })
        // The list is measured and laid out at 500×200 by hand. It has no adapter and so no
        // children, which makes (100, 100) empty space.
        list.measure(500, 200)
        list.layout(0, 0, 500, 200)
        // Intercepted: the gesture goes to the list's empty touch handler instead of scrolling it.
        assertTrue(list.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f)))
    }
}
