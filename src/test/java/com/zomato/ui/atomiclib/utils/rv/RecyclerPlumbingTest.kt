/*
 * Drives UniversalAdapter and InfiniteUniversalAdapter with a small Label type and its
 * LabelRenderer. The renderer sets a TextView's text on bind and records payloads on rebind. Lists
 * are attached through show(), which measures and lays out a vertical RecyclerView. After each
 * adapter change, the tests idle the main looper and lay out again so the posted updates reach the
 * rows. The cases cover a nested HorizontalListVR rail, payload updates chosen by a predicate, the
 * endless adapter's position mapping, load-more paging, and a carousel's neighbour-image prefetch.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyItemsWithPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lists drawn through UniversalAdapter: rails inside a list, payload updates reaching the right row, the endless list, prefetching. */
@RunWith(RobolectricTestRunner::class)
class RecyclerPlumbingTest {

    /**
     * Minimal row data; the renderer is registered for this class.
     */
    class Label(val text: String) : UniversalRvData

    /** Draws a Label as a TextView and keeps the payloads each label was rebound with. */
    class LabelRenderer : DataRenderer<Label, RecyclerView.ViewHolder>(Label::class.java) {
        /**
         * Keyed by label text, so labels need distinct texts for the per-row checks to tell them
         * apart.
         */
        val payloads = mutableMapOf<String, MutableList<Any>>()
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun bindView(item: Label, holder: RecyclerView.ViewHolder?) {
            (holder?.itemView as TextView).text = item.text
        }
        /**
         * Records every payload delivered for a label. A label never rebound with a payload has no
         * entry, which is what the null check in the rail test relies on.
         */
        override fun rebindView(item: Label, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
            this.payloads.getOrPut(item.text) { mutableListOf() }.addAll(payloads)
        }
    }

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun show(adapter: UniversalAdapter): RecyclerView = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        // measure() gets raw ints, which are read as MeasureSpecs. 1080 and 1920 carry no mode
        // bits, so they act as UNSPECIFIED specs of those sizes.
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun railShowsItsItemsAndPayloadReachesTheMatchingChild() {
        val labels = LabelRenderer()
        // The same LabelRenderer instance goes into the rail's renderer list and into the outer
        // adapter, so payloads from either list land in one map.
        val renderers = mutableListOf<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>()
        @Suppress("UNCHECKED_CAST")
        renderers.add(labels as DataRenderer<UniversalRvData, RecyclerView.ViewHolder>)
        val adapter = UniversalAdapter(listOf(HorizontalListVR(renderers), labels))
        val list = show(adapter)
        // Row 0 is the plain label "top"; row 1 is the rail holding a, b and c.
        adapter.setItems(listOf(Label("top"), HorizontalRvData(listOf(Label("a"), Label("b"), Label("c")))))
        shadowOf(Looper.getMainLooper()).idle()
        // Layout runs again after idling, so the items set on the adapter become child views.
        list.layout(0, 0, 1080, 1920)

        // Child 1, the rail's row, is itself a RecyclerView, which is why this cast holds.
        val rail = list.getChildAt(1) as RecyclerView
        assertEquals(3, rail.adapter?.itemCount)
        // The rail gets its own measure and layout so that its children exist before child 0 is
        // read.
        rail.measure(1080, 400)
        rail.layout(0, 0, 1080, 400)
        assertEquals("a", (rail.getChildAt(0) as TextView).text.toString())

        // Label b lives only inside the rail, so the payload has to be carried into the nested
        // list to reach it.
        adapter.notifyItemsWithPayload("selected") { item, _ -> (item as? Label)?.text == "b" }
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        rail.layout(0, 0, 1080, 400)
        assertEquals(listOf<Any>("selected"), labels.payloads["b"])
        // Label a, which the predicate rejects, got no payload at all.
        assertEquals(null, labels.payloads["a"])
    }

    @Test
    fun endlessListMapsEveryPositionOntoTheData() {
        @Suppress("UNCHECKED_CAST")
        val renderer = LabelRenderer() as DataRenderer<UniversalRvData, RecyclerView.ViewHolder>
        val adapter = InfiniteUniversalAdapter(listOf(renderer))
        adapter.setItems(listOf(Label("x"), Label("y"), Label("z")))

        // Three items are reported as 500 positions.
        assertEquals(500, adapter.itemCount)
        val start = adapter.getInitialPosition()
        // The start is a multiple of the data size, so it shows item 0, and start + 1 maps to "y".
        assertEquals(0, start % 3)
        assertEquals("y", (adapter.getItem(start + 1) as Label).text)
        val w = Label("w")
        // start + 5 is 5 past a multiple of 3, and 5 mod 3 = 2, so the replacement lands in
        // items[2], where "z" was.
        adapter.replaceItem(start + 5, w)
        assertSame(w, adapter.items[2])
    }

    @Test
    fun endlessListShownBeforeItsDataLaysOutItsRowsOnceItComes() {
        @Suppress("UNCHECKED_CAST")
        val adapter = InfiniteUniversalAdapter(listOf(LabelRenderer() as DataRenderer<UniversalRvData, RecyclerView.ViewHolder>))
        val list = show(adapter)
        // Before setItems there is no data, so no rows are laid out.
        assertEquals(0, list.childCount)
        adapter.setItems(listOf(Label("x")))
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        // One item is enough to produce rows once the list is laid out again.
        assertTrue(list.childCount > 0)
    }

    @Test
    fun bindingNearTheEndLoadsTheNextPageOnce() {
        @Suppress("UNCHECKED_CAST")
        val renderer = LabelRenderer() as DataRenderer<UniversalRvData, RecyclerView.ViewHolder>
        val adapter = UniversalAdapter(listOf(renderer))
        var pages = 0
        adapter.loadMoreListener = object : UniversalAdapter.LoadMoreListener {
            // hasMoreItems always answers true, so any stop in paging here comes from the
            // adapter's own request state.
            override fun hasMoreItems() = true
            override fun loadMore(payload: Any?) { pages++ }
        }
        adapter.setItems((1..6).map { Label("item $it") })
        val list = show(adapter)
        shadowOf(Looper.getMainLooper()).idle()

        // Binding the six rows reached the end of the list and called loadMore exactly once,
        // leaving the state at STARTED.
        assertEquals(1, pages)
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, adapter.loadMoreRequestState)

        // FINISHED is set before the new rows are added, so the next bind near the end may request
        // again.
        adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        // Appends items 7 and 8 at the current end of the list.
        adapter.addItems(adapter.items.size, (7..8).map { Label("item $it") })
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // The next page is asked for only after the previous one finished.
        assertEquals(2, pages)
    }

    @Test
    fun aSelectedSlidePrefetchesTheImagesOnEitherSideOnly() {
        // Only the width and height the carousel writes into each ImageData are checked, not any
        // loaded image.
        val images = (0..3).map { ImageData(url = "http://127.0.0.1:1/$it.jpg", aspectRatio = 2f) }
        val carousel = ResCardCarouselSnippet15(activity)
        // visibleCards = 2f makes each slide half the screen width, which is the width asserted
        // below.
        carousel.carouselData = ResCardCarouselSnippet15.CarouselData(
            images.map { ResCardCarouselSnippet15.MediaItem(ResCardCarouselSnippet15.MediaContent(it, "image")) }, visibleCards = 2f)
        activity.setContentView(carousel)

        carousel.onPageSelected(0)
        shadowOf(Looper.getMainLooper()).idle()

        // Slide 0's neighbours are 1 and, wrapping round, 3: each sized to half the screen at its aspect ratio.
        val width = AtomicViewUtils.getScreenWidth() / 2
        assertEquals(listOf(null, width, null, width), images.map { it.width })
        // An aspect ratio of 2 means height = width / 2. For example, on a 1080px screen a 540px
        // slide gets 270px.
        assertEquals(width / 2, images[3].height)
        // Slide 0, the one selected, gets no size at all.
        assertNull(images[0].height)
    }
}
