/*
 * Tests the bottom section view on its own, with a real activity for context. Each test passes an
 * Interaction whose callbacks only record, binds CartItemBottomSectionData, and then drives the
 * view. The first test taps the view and checks the timeout by hand. The second attaches the view
 * to the activity's content, advances the main looper a minute at a time, and counts refreshes.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The section under a cart item: its text, taps on it and on its button, and a refresh once its timeout has passed. */
@RunWith(RobolectricTestRunner::class)
class CartItemBottomSectionViewTest {

    @Test
    fun reportsTapsAndTheElapsedRefreshTimeout() {
        // Each callback appends one word, so the final list checks both which callbacks fired and
        // the order they fired in.
        val events = mutableListOf<String>()
        // Robolectric's setup() takes the activity through create, start and resume, so the view
        // gets a live activity as its context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CartItemBottomSectionView(activity, interaction = object : CartItemBottomSectionView.Interaction {
            override fun onRightButtonClicked(data: CartItemBottomSectionData) { events.add("button") }
            override fun onItemClicked(data: CartItemBottomSectionData) { events.add("item") }
            override fun onAutoRefresh() { events.add("refresh") }
        })
        // A timeout of 60 is set. The 90 000 ms back-dating below crosses it, but the moments
        // between setData and the first check do not.
        val data = CartItemBottomSectionData(titleData = TextData("KYC pending"), rightButton = ButtonData().apply { text = "Verify" }, auto_refresh_timeout = 60)
        view.setData(data)

        assertEquals("KYC pending", view.findViewById<TextView>(R.id.items_bottom_section_title).text.toString())
        // Tapping the right button must record only "button", not also an item click.
        view.findViewById<TextView>(R.id.items_bottom_section_right_button).performClick()
        // A tap on the section's body goes to onItemClicked, separately from the button.
        view.performClick()
        // Right after binding the timeout has not elapsed, so this check must add nothing to
        // events.
        view.checkAutoRefreshTimeout()
        // The start time moves 90 000 ms into the past, so the elapsed time now exceeds the
        // timeout and the next check reports one refresh.
        data.autoRefreshTimeoutStartTime = System.currentTimeMillis() - 90_000
        view.checkAutoRefreshTimeout()
        // The single "refresh" at the end shows that only the second of the two checks fired.
        assertEquals(listOf("button", "item", "refresh"), events)
    }

    @Test
    fun aSectionTakenOffTheScreenAsksForNoRefreshUntilItIsShownAgain() {
        var refreshes = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears the shared GlobalMinuteTimer instance before the view is built, so this test's
        // count depends only on the view bound here.
        GlobalMinuteTimer.instance = null
        val view = CartItemBottomSectionView(activity, interaction = object : CartItemBottomSectionView.Interaction {
            override fun onRightButtonClicked(data: CartItemBottomSectionData) {}
            override fun onItemClicked(data: CartItemBottomSectionData) {}
            override fun onAutoRefresh() { refreshes++ }
        })
        // The activity's content frame is used as the screen, so adding and removing the view
        // attaches it to and detaches it from the window.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)
        screen.addView(view)
        // The data is bound already past its 60 timeout, so a refresh is due as soon as the view
        // is asked.
        view.setData(CartItemBottomSectionData(auto_refresh_timeout = 60).apply { autoRefreshTimeoutStartTime = System.currentTimeMillis() - 90_000 })
        // The view is taken off screen before any minute passes on the looper.
        screen.removeView(view)
        // idleFor advances the paused main looper's clock by one minute and runs every message due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        // One refresh in total across the binding and the off-screen minute; the minute adds none.
        assertEquals(1, refreshes)

        // Re-attached with the same data, still past its timeout, so the next minute brings a
        // second refresh.
        screen.addView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(2, refreshes)
    }
}
