/*
 * Checks that HomeViewModel keeps only the newest tab request's answer. A fetcher that holds
 * callbacks without answering them lets the test issue two requests and then answer them in
 * reverse order. After the main looper is idled, the view model's home must be the newer answer.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** A new tab request drops the answer of the one before it, so a late answer can't replace the newer home. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsRequestTest {

    /**
     * Keeps each request's callback without answering it, so the test chooses when and in what
     * order answers arrive.
     */
    private class HeldFetcher : HomeDataFetcher {
        val callbacks = ArrayList<HomeResponseCallback>()
        /**
         * Both fetch paths record the callback, so the test holds whichever one the view model
         * uses.
         */
        override fun fetchHomeDataForLocation(location: ZomatoLocation, callback: HomeResponseCallback, filterTag: String, isPinned: Boolean, pinnedLocation: ZLatLng?, filters: HashMap<String, String>?) {
            callbacks.add(callback)
        }
        override fun fetchHomeDataAtCoordinates(latitude: Double, longitude: Double, sourceLocation: ZLatLng, radiusMeters: Int?, title: String?, distanceAwayInMeter: Double?, mapZoom: Float?, callback: HomeResponseCallback, filterTag: String, page: Long?, destinationLocation: ZLatLng?, filters: HashMap<*, *>?) {
            callbacks.add(callback)
        }
        override suspend fun fetchHomeFeed(tabId: String?, page: Int, limit: Int?, cursor: String?): Response<HomeData> = throw UnsupportedOperationException()
        override suspend fun fetchHomeSection(sectionId: String?): Any? = null
        override fun refresh(): Unit? = null
        override fun uploadHomeData(parts: MultipartBody, callback: InstructionResponseCallback) = Unit
    }

    @Test
    fun aLateAnswerToAnEarlierRequestIsDropped() {
        // Clearing the location sets the start state shared by both requests.
        LocationKitUtils.updateLocation(null)
        val fetcher = HeldFetcher()
        val viewModel = HomeViewModel(fetcher)
        viewModel.fetchTabs()
        // Two requests in a row: callbacks[0] belongs to the earlier one, callbacks[1] to the
        // newer.
        viewModel.fetchTabs()
        val home = { title: String -> Gson().fromJson("""{"title": "$title", "tabs": [{"id": "delivery"}]}""", HomeData::class.java) }
        fetcher.callbacks[1].onSuccess(home("newer"))
        // The older request's answer arrives last; it must not replace the "newer" home.
        fetcher.callbacks[0].onSuccess(home("older"))
        // Idling runs any updates the callbacks posted before the resource is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Resource.Status.SUCCESS, viewModel.homeDataResource.value?.status)
        assertEquals("newer", viewModel.homeDataResource.value?.data?.title)
    }
}
