/*
 * Runs a type 6 countdown row inside a RecyclerView. A helper binds one timer item, optionally
 * delivers payloads to the row before the first tick, and returns the adapter and the row view.
 * The tests advance the main looper's clock to make the row tick, send Lifecycle states as
 * payloads to pause or resume it, and watch the digits, the end callback and the bottom title.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.TimerEndState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A countdown row in a list: it shows hh mm ss, ticks down, pauses with the screen and reports its end action. */
@RunWith(RobolectricTestRunner::class)
class TimerSnippetType6Test {

    /**
     * JUnit makes a new instance of the class for each test, so this list starts empty in every
     * test.
     */
    private val completed = mutableListOf<ActionItemData?>()
    private val interaction = object : TimerInteraction {
        override fun onType6TimerComplete(action: ActionItemData?) { completed.add(action) }
        // Tag taps are not exercised.
        override fun onTagClicked(view: View) = Unit
    }

    private fun timerRow(duration: Long, endAction: ActionItemData, vararg payloadsBeforeFirstTick: Any): Pair<UniversalAdapter, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter picks the type 6 renderer for the item, and the renderer passes the
        // interaction on to the row.
        val adapter = UniversalAdapter(listOf(TimerSnippetType6Renderer(interaction)))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The text contents start as "00"; the row replaces them from the duration in seconds.
        adapter.setItems(listOf(TimerSnippetType6Data(
            timerData = Type6TimerConfigData(hoursContent = TextData("00"), minsContent = TextData("00"),
                secondsContent = TextData("00"), separatorData = TextData(":"), duration = duration,
                timerEndState = TimerEndState(endAction)),
            timerType6BottomContainer = TimerType6BottomContainer(title = TextData("Offer ended")),
        )))
        // Measuring and laying out the list makes it create and bind the row without a real frame.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Each payload goes to position 0, followed by a fresh layout so the row receives it; all
        // of this runs before the looper does, so before the first tick.
        payloadsBeforeFirstTick.forEach {
            adapter.notifyChangedAt(0, it)
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
        }
        // Runs the work posted so far, which starts the countdown.
        shadowOf(Looper.getMainLooper()).idle()
        return adapter to list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun countsDownAndReportsTheEndAction() {
        val end = ActionItemData(actionType = "deeplink")
        val (_, row) = timerRow(3725, end)
        // 3725 s is 1 h 2 min 5 s, shown as "01", "02", "05".
        assertEquals(listOf("01", "02", "05"), listOf(row.text(R.id.timerHour), row.text(R.id.timerMins), row.text(R.id.timerSeconds)))

        // Three one-second ticks take 05 down to 02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("02", row.text(R.id.timerSeconds))

        // Running a full duration more passes the end: the end action is reported exactly once, as
        // the same object, and the bottom title appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725))
        assertEquals(1, completed.size)
        assertSame(end, completed[0])
        assertEquals("Offer ended", row.text(R.id.title))
    }

    @Test
    fun pausedScreenStopsTheCount() {
        val (adapter, row) = timerRow(100, ActionItemData())
        // A STARTED payload stands for a screen that is visible but not resumed, and pauses the
        // count.
        adapter.notifyChangedAt(0, Lifecycle.State.STARTED)
        shadowOf(Looper.getMainLooper()).idle()
        val before = row.text(R.id.timerSeconds)
        // Five seconds later the seconds digits have not changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(before, row.text(R.id.timerSeconds))
        assertEquals(0, completed.size)
    }

    @Test
    fun screenPausedBeforeTheFirstTickResumesTheCount() {
        // Here STARTED reaches the row before the first tick, and RESUMED after it.
        val (adapter, row) = timerRow(100, ActionItemData(), Lifecycle.State.STARTED)
        adapter.notifyChangedAt(0, Lifecycle.State.RESUMED)
        shadowOf(Looper.getMainLooper()).idle()
        // 100 s is 1 min 40 s, so the minutes read "01" once the count runs again.
        assertEquals("01", row.text(R.id.timerMins))
        assertEquals(0, completed.size)
    }
}
