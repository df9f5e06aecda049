/*
 * Runs `LocationSearchActivity` against the stub server in four cases: searching and picking a
 * place, clearing the query mid-search, picking a saved address, and using the device's current
 * location. Each activity is built from an intent made by `startForResult` or `createIntent` with
 * a starter config. Results are read from the shadow activity. A pick also sets the app's current
 * location and writes to the location database, and later steps read both.
 */
package com.zomato.library.locations.search

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.JsonObject
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.db.LocationDatabase
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Picking a location by search: the typed name is searched on the backend and the tapped hit is handed back. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {

    /**
     * Measures and lays the list out by hand so its holders are bound. Rows without a `R.id.title`
     * view, or without a holder, are dropped; `!!` fails if no adapter is set.
     */
    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString() }
    }

    @Test
    fun aSearchedPlaceIsPickedAndAddAddressOpensTheForm() {
        StubServer.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launching through a host captures the exact intent `startForResult` builds, and the test
        // then creates the search activity from it.
        LocationSearchActivity.startForResult(host, LocationSearchActivityStarterConfig(showCurrentLocation = false), 17011)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val fragment = activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment

        fragment.binding.addAddress.performClick()
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressFormActivity::class.java.name, form.intent.component?.className)
        // The address form is started for a result with request code 12312.
        assertEquals(12312, form.requestCode)

        fragment.binding.searchView.editText.setText("park")
        // The saved addresses may be listed already; the hits replace them.
        awaitUntil { "Park Street" in titles(fragment.binding.recyclerView) }
        // Comparing as a set ignores row order while requiring exactly these two hits.
        assertEquals(setOf("Park Street", "Park Avenue"), titles(fragment.binding.recyclerView).toSet())

        fragment.binding.searchView.editText.setText("atlantis")
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        // A query with no hits produces a toast quoting the query.
        assertEquals("No place matches \"atlantis\"", ShadowToast.getTextOfLatestToast())

        fragment.binding.searchView.editText.setText("Park")
        // Waiting for two rows makes sure the capitalised query's hits have replaced the earlier
        // state.
        awaitUntil { titles(fragment.binding.recyclerView).size == 2 }
        // If "Park Street" were absent, `indexOf` would give -1 and the `!!` below would fail the
        // test.
        val row = titles(fragment.binding.recyclerView).indexOf("Park Street")
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Checked straight after the click, so the pick finishes the activity synchronously.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION) as ZomatoLocation
        assertEquals("Park Street", picked.displayTitle)
        assertEquals("Park Street", LocationKitUtils.getCurrentLocation()?.displayTitle)

        // The picked place is remembered: the next search lists it before anything is typed.
        val store = LocationDatabase.getInstance(activity.applicationContext).locationDao()
        // The pick is written to the database asynchronously, so the test waits for it before
        // opening the second search.
        awaitUntil { runBlocking { store.getAllLocations() }.any { it.displayTitle == "Park Street" } }
        // The same intent is reused, so the second search starts from an identical config.
        val next = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val list = (next.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment).binding.recyclerView
        awaitUntil { "Park Street" in titles(list) }
        assertTrue("Park Street" in titles(list))
    }

    /** Clearing the query while a search runs takes its spinner away with it. */
    @Test
    fun clearingTheQueryDuringASearchHidesTheLoader() {
        StubServer.start()
        val intent = LocationSearchActivity.createIntent(RuntimeEnvironment.getApplication(), LocationSearchActivityStarterConfig(showCurrentLocation = false))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val searchView = (activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment).binding.searchView
        searchView.editText.setText("park")
        // `single()` requires the loader to be the search view's only `ProgressBar` child.
        val loader = (0 until searchView.childCount).map { searchView.getChildAt(it) }.filterIsInstance<ProgressBar>().single()
        assertEquals(View.VISIBLE, loader.visibility)

        searchView.editText.setText("")
        // The loader is hidden by work posted to the main looper, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, loader.visibility)
    }

    /** A saved address is listed from the address book and handed back with the address itself. */
    @Test
    fun aSavedAddressIsPickedWithItsAddress() {
        StubServer.start()
        // The seeded address carries coordinates, and they must come back in the returned
        // location.
        StubServer.savedAddresses.add(JsonObject().apply {
            addProperty("id", 9001); addProperty("alias", "Studio"); addProperty("display_text", "4 Lake Road")
            addProperty("latitude", 22.52); addProperty("longitude", 88.36)
        })
        val intent = LocationSearchActivity.createIntent(RuntimeEnvironment.getApplication(), LocationSearchActivityStarterConfig(showCurrentLocation = false))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val list = (activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment).binding.recyclerView
        awaitUntil { "Studio" in titles(list) }
        list.findViewHolderForAdapterPosition(titles(list).indexOf("Studio"))!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getSerializableExtra(AddressFormActivity.EXTRA_USER_ADDRESS) as UserAddress
        assertEquals(9001, address.id)
        val location = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION) as ZomatoLocation
        // The returned location's latitude matches the address's `latitude` field to within 1e-9.
        assertEquals(22.52, location.coordinates.latitude, 1e-9)
    }

    /** "Use current location": the device's point is looked up, its place opens on the map to confirm and the fix becomes the last known point; a point with no place says so. */
    @Test
    fun theCurrentLocationOpensOnTheMapToConfirm() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Each call sets a fresh GPS fix and then builds a search with the default starter config.
        // Under that config position 0 holds the current-location row, whose container is tapped.
        fun tapCurrentLocation(lat: Double, lon: Double): LocationSearchActivity {
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
            val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, LocationSearchActivity.createIntent(app, LocationSearchActivityStarterConfig())).setup().get()
            val list = (activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment).binding.recyclerView
            // A manual layout is needed before the holder at position 0 can be found.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.current_location_parent_container).performClick()
            return activity
        }

        val activity = tapCurrentLocation(22.5512, 88.3527)
        awaitUntil { activity.getFragmentByTag(ConfirmLocationFragment.TAG) != null }
        val confirm = activity.getFragmentByTag(ConfirmLocationFragment.TAG)!!
        val initModel = confirm.requireArguments().getSerializable(ConfirmLocationFragment.INIT_MODEL) as ConfirmLocationFragment.InitModel
        // The confirm fragment opens on the place the server returned for the fix.
        assertEquals("Park Street", initModel.getStarterConfig().zomatoLocation?.displayTitle)
        // Advances the main looper's clock by 200 ms so delayed work has run before the last known
        // point is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The fix from the first tap has become the last known point.
        assertEquals(22.5512, LocationKitUtils.getInstance().locationState.lastLocation!!.latitude, 1e-9)

        val nowhere = tapCurrentLocation(0.5, 0.5)
        // The server has no place at this point, so the search shows a toast instead of the map.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "No place found at your current location" }
        assertEquals("No place found at your current location", ShadowToast.getTextOfLatestToast())
        // No confirm fragment is added when no place is found.
        assertEquals(null, nowhere.getFragmentByTag(ConfirmLocationFragment.TAG))
    }
}
