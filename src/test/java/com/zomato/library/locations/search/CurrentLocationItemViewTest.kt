/*
 * Builds a `CurrentLocationItemView` on the application context and drives it with `setData`,
 * changing shadow permissions and provider settings between calls. The first test walks the checks
 * in the order the row applies them: no permission, then coarse permission only, then fine
 * permission with both providers off, then a provider on. It asserts each title, the subtitle and
 * which action views show. The second test covers the detecting state, which hides the subtitle
 * and both actions while clicks still reach the listener.
 */
package com.zomato.library.locations.search

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.library.locations.search.recyclerview.views.CurrentLocationItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrentLocationItemViewTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts calls to the row's click listener.
     */
    private var clicks = 0
    /**
     * A new row is built for each test instance.
     */
    private val row = CurrentLocationItemView(app, clickListener = { clicks++ })

    private fun text(id: Int) = row.findViewById<TextView>(id)
    private fun visibility(id: Int) = row.findViewById<View>(id).visibility

    /**
     * Turns the GPS and network providers on or off in the shadow location manager.
     */
    private fun providers(gps: Boolean, network: Boolean) {
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
    }

    @Test
    fun theFirstMissingPermissionOrSettingIsWhatTheRowAsksFor() {
        providers(gps = false, network = false)
        // Each `setData` re-reads permissions and provider state, so the row is fed again after
        // every change below.
        row.setData(CurrentLocationItemDataV2(subtitle = "Park Street"))
        assertEquals(app.getString(R.string.location_permission_not_enabled), text(R.id.location_item).text.toString())
        assertEquals(app.getString(R.string.tap_here_to_enable_permission_for_a_better_experience), text(R.id.location_subtitle).text.toString())
        // While something must be enabled, the row shows its action button and hides the chevron
        // icon.
        assertEquals(View.VISIBLE, visibility(R.id.next_cta_button))
        assertEquals(View.GONE, visibility(R.id.next_icon))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        row.setData(CurrentLocationItemDataV2(subtitle = "Park Street"))
        // Coarse permission alone still leaves precise location to ask for.
        assertEquals(app.getString(R.string.precise_location_not_enabled), text(R.id.location_item).text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        row.setData(CurrentLocationItemDataV2(subtitle = "Park Street"))
        // With fine permission granted but both providers off, the device setting is what is
        // missing.
        assertEquals(app.getString(R.string.device_location_not_enabled), text(R.id.location_item).text.toString())

        // The network provider alone is enough for the row to offer the current location.
        providers(gps = false, network = true)
        row.setData(CurrentLocationItemDataV2(subtitle = "Park Street", showSeparator = true))
        assertEquals(app.getString(R.string.uikit_use_current_location), text(R.id.location_item).text.toString())
        assertEquals("Park Street", text(R.id.location_subtitle).text.toString())
        assertEquals(View.GONE, visibility(R.id.next_cta_button))
        assertEquals(View.VISIBLE, visibility(R.id.next_icon))
        // The separator shows here because `showSeparator` is true.
        assertEquals(View.VISIBLE, visibility(R.id.seperator))
    }

    @Test
    fun whileDetectingNoActionIsOfferedAndATapStillReachesTheListener() {
        row.setData(CurrentLocationItemDataV2(isDetectingLocation = true, subtitle = "Park Street"))
        assertEquals(app.getString(R.string.detecting_location), text(R.id.location_item).text.toString())
        // While detecting, the subtitle is hidden even though one was passed.
        assertEquals(View.GONE, visibility(R.id.location_subtitle))
        assertEquals(View.GONE, visibility(R.id.next_cta_button))
        assertEquals(View.GONE, visibility(R.id.next_icon))
        // `INVISIBLE` keeps the separator's space in the layout, unlike `GONE`.
        assertEquals(View.INVISIBLE, visibility(R.id.seperator))

        row.findViewById<View>(R.id.current_location_parent_container).performClick()
        assertEquals(1, clicks)
    }
}
