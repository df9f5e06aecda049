/*
 * Sets up a BaseGalleryView in an activity with a listener that appends every reported event to
 * one list. It then binds a two-page gallery: a restaurant top header, and a masthead with a click
 * action and tracking. The checks consume that list from the front, so each step expects its own
 * event first. Frames are paused after the first idle, so from then on only idleFor moves the
 * indicator and the auto-scroll timer. The test swipes by hand, checks the indicator, taps, and
 * finally waits out one page duration.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The gallery draws its pages with the factory's renderers, reports taps and each swipe with the page's tracking,
 * moves its animated indicator along, and turns by itself.
 */
@RunWith(RobolectricTestRunner::class)
class BaseGalleryViewTest {

    @Test
    fun galleryRendersPagesAndReportsSwipes() {
        // Typed Any? because the list mixes pairs of tracking and direction, ActionItemData values
        // and strings.
        val events = mutableListOf<Any?>()
        val listener = object : GalleryScrollTrackingListener {
            // Records the tracking provider of the page moved to, together with the swipe
            // direction.
            override fun handleScrollEventTracking(trackingData: TrackingDataProvider?, swipeDirection: SwipeDirection?) { events.add(trackingData to swipeDirection) }
            override fun handleMastHeadClickAction(actionData: ActionItemData?) { events.add(actionData) }
            override fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, masthead: MastHeadScratchCardDataType1?) {}
            override fun handleSoundStateChanged(isMuted: Boolean, snippetData: MastHeadVideoSnippetDataType1?) {}
            override fun onResTopHeaderViewed(data: ResTopHeaderData?) { events.add("viewed ${data?.index}") }
            override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {}
            override fun handleSoundStateChanged(isSoundOn: Boolean, snippetData: ResTopHeaderData?) {}
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gallery = BaseGalleryView(activity)
        activity.setContentView(gallery)
        // The first idle runs the attach work while frames still run freely.
        shadowOf(Looper.getMainLooper()).idle()
        // From here frames (the indicator's running fill) come only as the clock moves, so idle() ends.
        ShadowChoreographer.setPaused(true)
        val header = ResTopHeaderData(bottomContainerData = BottomContainerData(title = TextData("Tandoor House")), index = 0)
        val action = ActionItemData(actionType = "deeplink")
        val masthead = MastHeadSnippetDataType1(title = TextData("Order arriving"), clickAction = action, trackingDataList = listOf(TrackingData("masthead")))
        // pageDuration is in milliseconds. The final idleFor waits exactly these 3000 ms for the
        // gallery to turn by itself.
        val data = BaseGalleryData(listOf(BaseGalleryItemData(header), BaseGalleryItemData(masthead)),
            LayoutData(shouldAutoScroll = true, pageDuration = 3000.0))
        // Set before setData, so it is already in place when binding reports the first page as
        // viewed.
        gallery.setBaseGalleryInteraction(listener)
        gallery.setData(data)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2 hosts its pages in an inner RecyclerView at child 0. Measuring and laying out
        // by hand makes its rows exist.
        gallery.measure(1080, 600); gallery.layout(0, 0, 1080, 600)
        val pages = gallery.viewPager.getChildAt(0) as RecyclerView
        assertEquals("Tandoor House", pages.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // The header's index, 0, appears in the viewed event.
        assertEquals("viewed 0", events.removeAt(0))

        // Moving without smooth scroll still reports a swipe. Going to page 1 counts as LEFT, with
        // the masthead itself as the tracking provider.
        gallery.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(masthead to SwipeDirection.LEFT, events.removeAt(0))
        // The gallery writes the current page back into the data object.
        assertEquals(1, data.currentPosition)
        // The indicator follows the page, and its dash fills over the page's showing time (plus a second).
        assertEquals(View.VISIBLE, gallery.indicator.visibility)
        assertEquals(1, gallery.indicator.indicatorManager!!.getSelectedIndex())
        assertEquals(4000L, gallery.indicator.indicatorAnimators[1].duration)
        gallery.measure(1080, 600); gallery.layout(0, 0, 1080, 600)
        // Position 1's view is the masthead page. Its click hands over the exact ActionItemData
        // instance.
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(action, events.removeAt(0))

        // Idling for the 3000 ms page duration lets auto-scroll turn from the last page back to
        // the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(0, gallery.viewPager.currentItem)
        // Searched with first rather than removeAt(0), because other events, such as a viewed
        // report, may come ahead of the swipe.
        assertEquals(null to SwipeDirection.RIGHT, events.first { it is Pair<*, *> }) // the header page carries no tracking
    }
}
