/*
 * Drives DiningSearchV14Fragment under Robolectric against StubServer. Each test calls open(),
 * which attaches a new page to the home activity and waits for the adapter to fill. The test then
 * reads views, sets the view model's LiveData, or feeds events to SearchEventObserver directly.
 * The billboard and top-snippet tests set values on the main thread and assert straight after, so
 * they rely on observers updating the views at once. The tab tests build a BaseTabSnippet by hand,
 * push an AddOrUpdateTabSnippetItemActionData through the observer, and compare the order of ids
 * in the tab's curated list and in the adapter's list.
 */
package com.zomato.dining.search.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventKeyed
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dining search page lists the backend's dining results; its billboard shows only with a picture; snippets added to
 * a tab go after their anchor, or first when the anchor is unknown, in the list too when the tab is shown; the top
 * snippet's right icon, and only it, runs the icon's action.
 */
@RunWith(RobolectricTestRunner::class)
class DiningSearchV14FragmentTest {

    /**
     * StubServer is started before the activity so it is running when the page makes its first
     * request. commitNow attaches the fragment synchronously and awaitUntil waits for the first
     * items. Idling the main looper then drains posted work, so callers can read view holders
     * straight away.
     */
    private fun open(): DiningSearchV14Fragment {
        StubServer.start()
        val activity = startHome()
        val page = DiningSearchV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        awaitUntil { page.getUniversalAdapter().itemCount != 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun listsTheDiningResultsUnderTheSearchBar() {
        val root = open().requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // StubServer's response yields exactly two adapter items; the !! on the view holder fails
        // the test if position 0 was not laid out.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Indian Accent", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.subtitle1).text.toString())
        assertEquals("Search 2 restaurants", root.findViewById<TextView>(R.id.search_bar_text).text.toString())
    }

    @Test
    fun theBillboardShowsWithAPictureAndHidesWithout() {
        val page = open()
        val billboard = page.requireView().findViewById<View>(R.id.billboard_layout)
        val viewModel = page.getSearchViewModel()

        // setValue on the main thread delivers the state to the fragment's active observer at
        // once, so visibility and title can be checked without idling.
        viewModel.billboardLD.value = DiningSearchViewModel.BillboardState(
            SearchData.BillBoardInfo(image = ImageData(url = "https://example.invalid/b.png"), title = TextData("Dine out this weekend")))
        assertEquals(View.VISIBLE, billboard.visibility)
        assertEquals("Dine out this weekend", page.titleView!!.text.toString())

        // Same state but with no image: the billboard goes GONE even though a title is present, so
        // the picture decides visibility.
        viewModel.billboardLD.value = DiningSearchViewModel.BillboardState(SearchData.BillBoardInfo(title = TextData("No picture")))
        assertEquals(View.GONE, billboard.visibility)
    }

    /**
     * Minimal list item whose only content is its id, which Identifiable exposes, so rows can be
     * compared by id.
     */
    private class Row(override val id: String?) : UniversalRvData, Identifiable

    @Test
    fun snippetsAddedToATabGoAfterTheirAnchorOrFirst() {
        val page = open()
        // The tab is not selected, so this test checks only the tab's own curatedChildRvItems, not
        // the adapter's rows.
        val tab = BaseTabSnippetItem(id = "veg", isSelected = false).apply { curatedChildRvItems = mutableListOf(Row("a"), Row("b"), Row("c")) }
        page.getUniversalAdapter().items.add(BaseTabSnippet(items = listOf(tab)))
        // Wraps one add as a bus event keyed "tab_snippet", carrying tab id "veg", a new Row and
        // the anchor id. It hands the event straight to a fresh SearchEventObserver's onChanged
        // instead of going through any event bus.
        fun add(id: String, anchor: String) = SearchEventObserver(page, 5).onChanged(BusEvent(object : EventKeyed {
            override fun getKey() = "tab_snippet"
        }, AddOrUpdateTabSnippetItemActionData("veg", SnippetResponseData(snippetData = Row(id)), anchor)))

        // Trace: "new" goes after anchor "b", giving a, b, new, c. Anchor "gone" matches no row,
        // so "first" goes to the front, giving first, a, b, new, c.
        add("new", "b")
        add("first", "gone")
        assertEquals(listOf("first", "a", "b", "new", "c"), tab.curatedChildRvItems!!.map { (it as Row).id })
    }

    @Test
    fun snippetsAddedToTheShownTabAppearAfterTheirAnchorUnderTheTabs() {
        val page = open()
        // Selected tab: its rows a and b are also placed in the adapter list right after the tab
        // snippet.
        val tab = BaseTabSnippetItem(id = "veg", isSelected = true).apply { curatedChildRvItems = mutableListOf(Row("a"), Row("b")) }
        val items = page.getUniversalAdapter().items
        items.addAll(listOf(BaseTabSnippet(items = listOf(tab)), Row("a"), Row("b")))

        SearchEventObserver(page, 5).onChanged(BusEvent(object : EventKeyed {
            override fun getKey() = "tab_snippet"
        }, AddOrUpdateTabSnippetItemActionData("veg", SnippetResponseData(snippetData = Row("new")), "a")))
        // filterIsInstance keeps only Row items and drops the tab snippet, so "new" must sit
        // between the adapter's "a" and "b".
        assertEquals(listOf("a", "new", "b"), items.filterIsInstance<Row>().map { it.id })
    }

    @Test
    fun theTopSnippetRunsItsRightIconsActionOnlyWhenTheIconIsTapped() {
        val page = open()
        // Only the right icon carries a click action, a deeplink; the title has none.
        page.getSearchViewModel().topSnippetLD.value = ImageTextSnippetDataType30(titleData = TextData("Saved places"),
            rightIcon = IconData(code = "e821", clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://bookmarks/mycollection"))))
        val row = page.snippetContainer!!.getChildAt(0)
        // Clears activity starts queued so far, so nextStartedActivity below reflects only the
        // taps that follow.
        shadowOf(page.requireActivity()).clearNextStartedActivities()

        tapAtCentre(row.findViewById(R.id.title))
        // A tap on the title starts no activity.
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
        tapAtCentre(row.findViewById(R.id.right_icon))
        // The icon tap starts an activity whose data string is the deeplink URI.
        assertEquals("zomato://bookmarks/mycollection", shadowOf(page.requireActivity()).nextStartedActivity?.dataString)
    }
}
