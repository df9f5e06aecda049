/*
 * Lays forty title rows out in a 400-pixel-tall list, then runs one DeferredUiTask with a
 * MenuFOWRecommendationUiHelper whose listener records its calls. It checks both the order of the
 * listener's calls and the state of the smooth scroller handed to the task.
 */
package com.library.zomato.ordering.menucart.recommendation

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.amazon.apay.instrumentation.logger.DeferredUiTask
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The deferred scroll to a recommended dish jumps near it, then smooth-scrolls onto it and tells the page. */
@RunWith(RobolectricTestRunner::class)
class RecommendationScrollTaskTest {

    @Test
    fun farTargetJumpsNearThenSmoothScrollsOntoIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(listOf(TitleVR(object : SnippetInteractionListener {})))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems((1..40).map { TitleRvData(TextData("Dish $it")) })
        // Raw ints act as measure specs in unspecified mode; layout() then fixes the list at 1080
        // × 400, so row 30 lies far below the visible rows.
        list.measure(1080, 400); list.layout(0, 0, 1080, 400)
        val events = mutableListOf<String>()
        val listener = object : MenuFOWRecommendationUiHelper.Listener {
            override fun onScrollRequested() { events.add("requested") }
            override fun onScrollToPosition(position: Int) { events.add("to $position") }
        }
        val scroller = LinearSmoothScroller(activity)

        // run() is called directly on the test thread, so its effects can be checked on return
        // with no looper idle.
        DeferredUiTask(MenuFOWRecommendationUiHelper(listener), list,
            RecommendedItemScrollData(true, 30, emptyList(), true), scroller, adapter, 2).run()

        // The listener hears the request before the target position is reported.
        assertEquals(listOf("requested", "to 30"), events)
        assertEquals(30, scroller.targetPosition)
        // The scroller stays running because nothing advances its animation after run().
        assertEquals(true, scroller.isRunning)
    }
}
