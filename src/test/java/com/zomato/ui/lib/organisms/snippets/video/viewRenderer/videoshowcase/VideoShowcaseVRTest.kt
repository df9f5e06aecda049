/*
 * Shows a video showcase card as the only row of a RecyclerView and sends raw touch events to its
 * player view. A quick DOWN and UP on the video reach the listener as a button click with the
 * card's action and as one tracking call carrying a start time; a lone UP is ignored. The listener
 * stores both callbacks in lists that are checked afterwards.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.SnippetVideoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video showcase card in a list: its video autoplays, and a quick tap on the video is a tap on the card. */
@RunWith(RobolectricTestRunner::class)
class VideoShowcaseVRTest {

    private val clicks = mutableListOf<ActionItemData?>()
    private val watched = mutableListOf<Long>()
    /**
     * Records the action of each click and the start time passed with each tracking call.
     */
    private val listener = object : VideoShowcaseVR.VideoShowcaseListener {
        override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
            clicks.add(clickAction)
        }
        override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, startTimeInMs: Long) {
            watched.add(startTimeInMs)
        }
    }

    private fun showCard(data: ZVideoShowcaseSnippetData): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The renderer builds and binds the card and hands it the listener.
        val adapter = UniversalAdapter(listOf(VideoShowcaseVR(listener)))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setItems(listOf(data))
        // Measure and layout make the list create the row; idle then runs the work the row posts.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return list.getChildAt(0)
    }

    /**
     * Each event carries the given downTime and the current time, at (5, 5) inside the view; it is
     * recycled after dispatch because obtain takes it from a pool.
     */
    private fun touch(view: View, action: Int, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 5f, 5f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun tapOnTheVideoOpensTheCardAction() {
        val action = ActionItemData(actionType = "deeplink")
        // autoplay = 1, so the video starts playing once bound.
        val video = BaseVideoData("http://127.0.0.1:1/showcase.mp4").apply { snippetVideoConfig = SnippetVideoConfig(autoplay = 1) }
        val card = showCard(ZVideoShowcaseSnippetData(id = "7", media = video, title = TextData("Chef's special"), clickAction = action))
        assertEquals("Chef's special", card.findViewById<TextView>(R.id.title).text.toString())

        val player = card.findViewById<View>(R.id.playerView)
        val down = SystemClock.uptimeMillis()
        // DOWN and UP share one downTime with almost no time between them, so the pair reads as a
        // tap.
        touch(player, MotionEvent.ACTION_DOWN, down)
        touch(player, MotionEvent.ACTION_UP, down)

        // One click, carrying the same action object.
        assertEquals(1, clicks.size)
        assertSame(action, clicks[0])
        // One tracking call, with a start time of zero or more milliseconds.
        assertEquals(1, watched.size)
        assertTrue(watched[0] >= 0)
        // An UP without its DOWN (already used by the tap) is no second tap.
        touch(player, MotionEvent.ACTION_UP, down)
        assertEquals(1, clicks.size)
    }
}
