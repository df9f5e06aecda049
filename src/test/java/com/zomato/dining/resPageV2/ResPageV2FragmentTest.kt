package com.zomato.dining.resPageV2

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dining restaurant page, opened by the restaurant page's intent builder for the dining flow, shows its sections as the backend serves them, the next page loading as the list nears its end. */
@RunWith(RobolectricTestRunner::class)
class ResPageV2FragmentTest {

    @Test
    fun showsTheServedSectionsPageByPage() {
        StubServer.start()
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), Bundle(), 501, ResMenuInitModel.Flow.DINING, null)
        assertEquals(RestaurantActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ResPageV2Fragment>().single()
        awaitUntil { page.universalAdapter.itemCount != 0 && !page.viewModel.hasMoreData }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, page.universalAdapter.itemCount)
        val firstRow = page.binding.rvResPage.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("About", firstRow.findViewById<TextView>(R.id.subtitle1).text.toString())
    }

    /** A restaurant without a dining page: the failed first load shows the error, whose retry asks the host for the page afresh. */
    @Test
    fun aFailedFirstLoadShowsTheErrorWithARetry() {
        StubServer.start()
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), Bundle(), 9999, ResMenuInitModel.Flow.DINING, null)
        val activity = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ResPageV2Fragment>().single()
        awaitUntil { page.viewModel.loadingState.value == false }
        shadowOf(Looper.getMainLooper()).idle()

        val retry = page.requireView().findViewById<View>(R.id.ncv_button)
        assertTrue(retry != null && retry.isShown)
        tapAtCentre(retry)
        assertNotSame(page, activity.supportFragmentManager.fragments.filterIsInstance<ResPageV2Fragment>().single())
    }
}
