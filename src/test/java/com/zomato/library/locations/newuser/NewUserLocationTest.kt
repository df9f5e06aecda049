/*
 * Runs the new-user location activity against the stub server, with device location supplied
 * through Robolectric's shadow permission and location manager. In the first test the permission
 * and a GPS fix are in place before launch; the map card shows the place at that point, and
 * confirming it returns it, makes it the current location and saves it on the server. In the
 * second the activity starts with neither, so the card has no end button. The test then grants the
 * permission, sets the fix and taps the page error, after which the "Change" button appears and
 * opens the location search.
 */
package com.zomato.library.locations.newuser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A new user's onboarding opens on the place at the device's point; confirming it saves it and hands it back. With no
 * device location the map card has no button until a tap on the page's error loads the page.
 */
@RunWith(RobolectricTestRunner::class)
class NewUserLocationTest {

    @Test
    fun thePlaceAtTheDevicesPointIsConfirmedAndSaved() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The permission and fix are set before `setup()`, so the activity finds them on its first
        // load.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9785; longitude = 77.6410; time = 1 })
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, NewUserLocationActivity.createIntent(app, "test")).setup().get()
        // `single()` fails the test unless exactly one fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single() as NewUserLocationFragment
        // The title stays empty until the place for the fix has come back from the server.
        awaitUntil { fragment.binding.mapInclude.title.text.isNotEmpty() }
        assertEquals("Indiranagar", fragment.binding.mapInclude.title.text.toString())
        assertEquals("Places near you", fragment.binding.addressHeader.text.toString())

        fragment.binding.bottomButton.performClick()
        // The activity finishes once the confirmed place has been handed back.
        awaitUntil { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Indiranagar", (result.getSerializableExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION) as ZomatoLocation).displayTitle)
        assertEquals("Indiranagar", LocationKitUtils.getCurrentLocation()?.displayTitle)
        // Server entries are JSON objects, so the alias is read as a string field.
        assertTrue(StubServer.savedAddresses.any { it["alias"].asString == "Indiranagar" })
    }

    @Test
    fun withNoDeviceLocationTheMapCardsButtonShowsOnceATapOnTheErrorLoadsThePage() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, NewUserLocationActivity.createIntent(app, "test")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as NewUserLocationFragment
        val endButton = fragment.binding.mapInclude.endButton
        // With no permission and no fix, the card offers no button.
        assertEquals(View.GONE, endButton.visibility)

        // The permission and fix arrive only after launch, so only the tap on the page error makes
        // the page load with them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9785; longitude = 77.6410; time = 1 })
        tapAtCentre(fragment.binding.pageError)
        awaitUntil { endButton.visibility == View.VISIBLE }
        assertEquals("Change", endButton.text.toString())
        tapAtCentre(endButton)
        // The search is started as a plain activity, not for a result.
        assertEquals(LocationSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
