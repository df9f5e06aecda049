/*
 * Registers a CountDownTimerView with the shared ServerTimeProvider and drains the main looper so
 * the tick's UI work runs. It then reads the rendered time, moves the end time into the past and
 * lets one more second pass. The view should then show zeros and take itself off the provider's
 * observers.
 */
package com.application.zomato.nitro.home.timer

import android.os.Looper
import com.application.zomato.newRestaurant.ServerTimeProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The clock's tick reaches the timer through the UI task, and a finished timer stops observing. */
@RunWith(RobolectricTestRunner::class)
class CountDownTimerViewTest {

    @Test
    fun tickShowsTimeLeftAndFinishedTimerStopsObserving() {
        val view = CountDownTimerView(RuntimeEnvironment.getApplication())
        view.endTimeMillis = System.currentTimeMillis() + 3_725_000
        // The provider is a shared singleton that may already hold observers, so counts are
        // checked against this starting value.
        val others = ServerTimeProvider.instance.countObservers()
        ServerTimeProvider.instance.addObserver(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:02:0", view.text.toString().dropLast(1))
        assertEquals(others + 1, ServerTimeProvider.instance.countObservers())

        view.endTimeMillis = 0L
        // Advancing the clock by one second lets the next tick run against the past end time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("00:00:00", view.text.toString())
        assertEquals(others, ServerTimeProvider.instance.countObservers())
    }
}
