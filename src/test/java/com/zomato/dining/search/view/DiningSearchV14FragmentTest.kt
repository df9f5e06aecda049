package com.zomato.dining.search.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.stubserver.StubServer
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dining search page lists the backend's dining results; its billboard shows only with a picture. */
@RunWith(RobolectricTestRunner::class)
class DiningSearchV14FragmentTest {

    private fun open(): DiningSearchV14Fragment {
        StubServer.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = DiningSearchV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while (page.getUniversalAdapter().itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun listsTheDiningResultsUnderTheSearchBar() {
        val root = open().requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Indian Accent", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.subtitle1).text.toString())
        assertEquals("Search 2 restaurants", root.findViewById<TextView>(R.id.search_bar_text).text.toString())
    }

    @Test
    fun theBillboardShowsWithAPictureAndHidesWithout() {
        val page = open()
        val billboard = page.requireView().findViewById<View>(R.id.billboard_layout)
        val viewModel = page.getSearchViewModel()

        viewModel.billboardLD.value = DiningSearchViewModel.BillboardState(
            SearchData.BillBoardInfo(image = ImageData(url = "https://example.invalid/b.png"), title = TextData("Dine out this weekend")))
        assertEquals(View.VISIBLE, billboard.visibility)
        assertEquals("Dine out this weekend", page.titleView!!.text.toString())

        viewModel.billboardLD.value = DiningSearchViewModel.BillboardState(SearchData.BillBoardInfo(title = TextData("No picture")))
        assertEquals(View.GONE, billboard.visibility)
    }
}
