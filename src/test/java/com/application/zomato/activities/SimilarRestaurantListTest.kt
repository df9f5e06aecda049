package com.application.zomato.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.SimilarRestaurantListActivity
import com.application.zomato.activities.recentRestaurants.dataProvider.SimilarRestaurantDataProvider
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The similar-restaurants page lists the restaurants and header it is opened with. */
@RunWith(RobolectricTestRunner::class)
class SimilarRestaurantListTest {

    @Test
    fun listsTheRestaurantsHandedInTheExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SimilarRestaurantListActivity::class.java)
            .putExtra(SimilarRestaurantDataProvider.RESTAURANT_KEY, arrayListOf(RestaurantCompact(7, "Curry House", "Indiranagar"), RestaurantCompact(9, "Noodle Bar")))
            .putExtra(SimilarRestaurantDataProvider.RESTAURANT_HEADER_KEY, "More like this")
        val activity = Robolectric.buildActivity(SimilarRestaurantListActivity::class.java, intent).setup().get()

        assertEquals("More like this", activity.findViewById<TextView>(R.id.restaurant_list_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.restaurant_list_rv)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        assertEquals("Curry House", list.getChildAt(0).findViewById<TextView>(R.id.restaurant_name).text.toString())
        assertEquals("Noodle Bar", list.getChildAt(1).findViewById<TextView>(R.id.restaurant_name).text.toString())
    }
}
