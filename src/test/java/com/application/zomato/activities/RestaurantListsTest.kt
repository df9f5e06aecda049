/*
 * Two Robolectric tests start the restaurant list screens and read the rendered rows back through
 * the private names helper, which lays out a RecyclerView and collects each child's
 * restaurant_name text. The similar-restaurants test builds its screen from an intent that carries
 * RestaurantCompact entries and a header, then clicks a row and inspects the next started
 * activity. The recently-viewed test first writes a Restaurant into the cache under
 * GetRecentlyViewedRestaurants.CACHE_KEY, then starts its screen and waits for the adapter to
 * fill. The cache write must come before the activity is built, because the screen loads on
 * creation.
 */
package com.application.zomato.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.activities.recentRestaurants.SimilarRestaurantListActivity
import com.application.zomato.activities.recentRestaurants.dataProvider.SimilarRestaurantDataProvider
import com.application.zomato.app.GetRecentlyViewedRestaurants
import com.library.zomato.commonskit.NetworkKit
import com.zomato.restaurantkit.newRestaurant.uploadManager.helpers.RestaurantCacheManager
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.uploadManager.network.UploadApiService
import com.zomato.restaurantkit.newRestaurant.utils.CacheHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import com.zomato.stubserver.awaitUntil
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The restaurant list pages: similar restaurants come with the page's intent, recently viewed ones
 * from the restaurant cache; a tap opens the restaurant's page.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantListsTest {

    /**
     * The list has children only after it is measured and laid out, so both steps run before the
     * loop. Only rows that fit the 1080x1920 area become children, which is enough for the one or
     * two rows used here.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.restaurant_name).text.toString() }
    }

    @Test
    fun similarRestaurantsAreTheOnesHandedInTheExtras() {
        // The order of the list fixes the row order: the entry with id 9 sits at index 1, and the
        // click below relies on that.
        val intent = Intent(RuntimeEnvironment.getApplication(), SimilarRestaurantListActivity::class.java)
            .putExtra(SimilarRestaurantDataProvider.RESTAURANT_KEY, arrayListOf(RestaurantCompact(7, "Curry House", "Indiranagar"), RestaurantCompact(9, "Noodle Bar")))
            .putExtra(SimilarRestaurantDataProvider.RESTAURANT_HEADER_KEY, "More like this")
        val activity = Robolectric.buildActivity(SimilarRestaurantListActivity::class.java, intent).setup().get()

        assertEquals("More like this", activity.findViewById<TextView>(R.id.restaurant_list_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.restaurant_list_rv)
        assertEquals(listOf("Curry House", "Noodle Bar"), names(list))

        // Row 1 is "Noodle Bar", so the page it opens must carry that entry's id, 9, as res_id
        // inside the "Init" bundle.
        list.getChildAt(1).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(RestaurantActivity::class.java.name, page.component?.className)
        assertEquals(9, page.getBundleExtra("Init")!!.getInt("res_id"))
    }

    @Test
    fun recentlyViewedRestaurantsComeFromTheRestaurantCache() {
        val app = RuntimeEnvironment.getApplication()
        val viewed = Restaurant().apply { id = 12; name = "Tandoor Corner" }
        // The use block closes the CacheHelper once the list is stored. The write comes before the
        // activity is built, so the screen's load finds the entry.
        CacheHelper(app).use { RestaurantCacheManager(NetworkKit.createService(UploadApiService::class.java), it).cacheList(GetRecentlyViewedRestaurants.CACHE_KEY, arrayListOf(viewed)) }
        val activity = Robolectric.buildActivity(RecentlyViewedRestaurantActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.restaurant_list_rv)

        // The list fills asynchronously, so names are read only once the adapter reports items.
        // Without this wait, layout would find no children and the list of names would be empty.
        awaitUntil { list.adapter!!.itemCount != 0 }
        assertEquals("Recently viewed", activity.findViewById<TextView>(R.id.restaurant_list_title).text.toString())
        assertEquals(listOf("Tandoor Corner"), names(list))
    }
}
