package com.zomato.dining.resPageV2

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dining restaurant page shows its sections as the backend serves them, the next page loading as the list nears its end. */
@RunWith(RobolectricTestRunner::class)
class ResPageV2FragmentTest {

    @Test
    fun showsTheServedSectionsPageByPage() {
        StubServer.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = ResPageV2Fragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", ResPageV2InitModel(501)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while ((page.universalAdapter.itemCount == 0 || page.viewModel.hasMoreData) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, page.universalAdapter.itemCount)
        val firstRow = page.binding.rvResPage.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("About", firstRow.findViewById<TextView>(R.id.subtitle1).text.toString())
    }
}
