/*
 * Walks the location search's current-location path through to a confirmed pin, with StubServer
 * resolving coordinates to place names. The device location comes from Robolectric's
 * LocationManager shadow after the fine-location permission is granted. The map is a GoogleMap
 * over a reflective proxy of IGoogleMapDelegate, so the test calls LocationMapFragment's camera
 * listener by hand and moves target between idle events. The checks read the confirm fragment's
 * pin text and button state, and finally the activity result.
 */
package com.zomato.library.locations.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Confirming a location on the map: "use current location" opens the map on the device's place; the pin moved elsewhere is what comes back. */
@RunWith(RobolectricTestRunner::class)
class ConfirmLocationMapTest {

    /** The map renderer (a device service): a map whose camera stands where [target] says. */
    private fun rendererMap(target: () -> LatLng): GoogleMap = GoogleMap(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
            when {
                // The camera reads target() on each call, so reassigning the variable behind it
                // moves the camera for the next idle event; zoom stays 17.
                method.name == "getCameraPosition" -> CameraPosition.fromLatLngZoom(target(), 17f)
                // Every other delegate call gets a neutral value for its return type: false for
                // booleans, 0 for other primitives and null otherwise.
                method.returnType == Boolean::class.javaPrimitiveType -> false
                // Reflection counts void as primitive, so it is excluded here and falls through to
                // null.
                method.returnType.isPrimitive && method.returnType != Void.TYPE -> 0
                else -> null
            }
        } as IGoogleMapDelegate
    )

    @Test
    fun theDevicesPlaceIsConfirmedWhereThePinIsDropped() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Sets the last GPS fix that the current-location option reads as the device's place.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9785; longitude = 77.6410; time = 1 })
        // With saved locations off, the test expects the current-location row at position 0.
        val intent = LocationSearchActivity.createIntent(app, LocationSearchActivityStarterConfig(showSavedLocations = false))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val search = activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment
        val list = search.binding.recyclerView
        // Layout creates the view holders, so position 0 can be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.current_location_parent_container).performClick()

        // Polls every 50 ms until the confirm fragment has been added.
        awaitUntil(stepMs = 50) { activity.getFragmentByTag(ConfirmLocationFragment.TAG) != null }
        val confirm = activity.getFragmentByTag(ConfirmLocationFragment.TAG) as ConfirmLocationFragment
        assertEquals(View.VISIBLE, activity.binding.detailsContainer.visibility)
        // The pin first names the place of the device's fix.
        assertEquals("Indiranagar", confirm.pinStatusView?.text.toString())

        // The renderer settles on the start point, then the user drags the pin to Park Avenue.
        val map = confirm.childFragmentManager.findFragmentByTag(LocationMapFragment.TAG) as LocationMapFragment
        var target = LatLng(12.9785, 77.6410)
        // The proxy map is handed over, and the first idle settles the camera on the start point.
        map.onMapReady(rendererMap { target })
        map.cameraListener.onCameraIdle()
        // A gesture disables confirming until the camera settles again.
        map.cameraListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        assertFalse(confirm.confirmButton!!.button.isEnabled)
        // Where the server knows no place, the pin says so and nothing can be confirmed.
        target = LatLng(13.5, 78.5)
        // Idle at a point the server has no place for.
        map.cameraListener.onCameraIdle()
        awaitUntil(stepMs = 50) { confirm.pinStatusView?.text.toString() == "We could not find a place here" }
        assertEquals("We could not find a place here", confirm.pinStatusView?.text.toString())
        assertFalse(confirm.confirmButton!!.button.isEnabled)
        map.cameraListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        // A new gesture, then idle at Park Avenue's coordinates, which enables confirming again.
        target = LatLng(12.9341, 77.6259)
        map.cameraListener.onCameraIdle()
        awaitUntil(stepMs = 50) { confirm.pinStatusView?.text.toString() == "Park Avenue" }
        assertEquals("Park Avenue", confirm.pinStatusView?.text.toString())
        assertTrue(confirm.confirmButton!!.button.isEnabled)

        // Confirming has the view model fetch the pin's place from the server before it goes back.
        confirm.confirmButton!!.button.performClick()
        // The loader shows while the place is fetched.
        assertEquals(View.VISIBLE, confirm.loadingView!!.visibility)
        // The activity finishes once the fetched place has been set as its result.
        awaitUntil(stepMs = 50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the dropped pin's place, not the device's starting point.
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_ZOMATO_LOCATION) as ZomatoLocation
        assertEquals("Park Avenue", picked.displayTitle)
        // The latitude matches the pin's target within 1e-6.
        assertEquals(12.9341, picked.coordinates.latitude, 1e-6)
    }
}
