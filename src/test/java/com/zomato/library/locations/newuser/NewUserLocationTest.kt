package com.zomato.library.locations.newuser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new user's onboarding opens on the place at the device's point; confirming it saves it and hands it back. */
@RunWith(RobolectricTestRunner::class)
class NewUserLocationTest {

    @Test
    fun thePlaceAtTheDevicesPointIsConfirmedAndSaved() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9785; longitude = 77.6410; time = 1 })
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, NewUserLocationActivity.createIntent(app, "test")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as NewUserLocationFragment
        awaitUntil { fragment.binding.mapInclude.title.text.isNotEmpty() }
        assertEquals("Indiranagar", fragment.binding.mapInclude.title.text.toString())
        assertEquals("Places near you", fragment.binding.addressHeader.text.toString())

        fragment.binding.bottomButton.performClick()
        awaitUntil { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Indiranagar", (result.getSerializableExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION) as ZomatoLocation).displayTitle)
        assertEquals("Indiranagar", LocationKitUtils.getCurrentLocation()?.displayTitle)
        assertTrue(StubServer.savedAddresses.any { it["alias"].asString == "Indiranagar" })
    }
}
