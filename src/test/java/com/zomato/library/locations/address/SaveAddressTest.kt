/*
 * Drives the location search opened with the my-addresses config against the stub server. The test
 * types a query, taps the "Connaught Place" hit and then works the save-address sheet that opens
 * for it. It checks the sheet's text, the save button's tint before and after the required fields
 * are filled, and the server's refusal toast when a field is empty. It ends with the `RESULT_OK`
 * result carrying the saved `UserAddress`, and checks that the app's current location was not
 * moved to the picked place.
 */
package com.zomato.library.locations.address

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.common.LocationSearchConfigFactory
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My addresses: a place picked in the search is saved as an address through the save-address sheet, not made the app's location. */
@RunWith(RobolectricTestRunner::class)
class SaveAddressTest {

    /**
     * Robolectric runs no layout pass by itself, so the list is measured and laid out at 1080×1920
     * before view holders are requested. Positions with no bound holder are dropped by
     * `mapNotNull`, and a list with no adapter counts as zero rows and gives an empty list.
     */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    /**
     * Returns null for a row that has no `R.id.title` view.
     */
    private fun title(row: RecyclerView.ViewHolder) = row.itemView.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun aPickedPlaceIsSavedAsAnAddress() {
        StubServer.start()
        val intent = LocationSearchActivity.createIntent(RuntimeEnvironment.getApplication(), LocationSearchConfigFactory.getMyAddressesSearchConfig())
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val search = activity.getFragmentByTag(LocationSearchFragment.TAG) as LocationSearchFragment
        search.binding.searchView.editText.setText("connaught")
        // Search results arrive asynchronously from the stub server, so the test polls until the
        // hit has been bound.
        awaitUntil { rows(search.binding.recyclerView).any { title(it) == "Connaught Place" } }
        rows(search.binding.recyclerView).first { title(it) == "Connaught Place" }.itemView.performClick()

        // The sheet opens on the place with the form's fields from the server.
        awaitUntil { (activity.getFragmentByTag(SaveAddressFragment.TAG) as? SaveAddressFragment)?.adapter?.itemCount == 3 }
        // The earlier wait for three items makes sure the sheet exists and holds the server's
        // fields before the cast.
        val sheet = activity.getFragmentByTag(SaveAddressFragment.TAG) as SaveAddressFragment
        assertFalse(activity.isFinishing)
        assertEquals("Add address details", sheet.binding.title.text.toString())
        assertEquals("Save address", sheet.saveAddressButton.text.toString())
        // The save button is grey until every required field is filled, then takes the theme colour.
        fun buttonColor() = sheet.saveAddressButton.backgroundTintList!!.defaultColor
        // Grey here, while both required fields are still empty.
        assertEquals(activity.getColor(R.color.sushi_grey_400), buttonColor())

        // Saving with a required field empty is refused by the server, and the sheet says why.
        sheet.saveAddressButton.performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "House / Flat no. is required" }
        assertEquals("House / Flat no. is required", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Maps each form row's title to its input. A repeated title would keep only the last row,
        // and `getValue` throws if a title is absent.
        val fields = rows(sheet.binding.recyclerView).associate { title(it) to it.itemView.findViewById<EditText>(R.id.edit_text) }
        fields.getValue("House / Flat no.").setText("4B")
        fields.getValue("Save as").setText("Home")
        // Once "House / Flat no." and "Save as" hold text, the tint switches to red.
        assertEquals(activity.getColor(R.color.sushi_red_500), buttonColor())
        sheet.saveAddressButton.performClick()
        // The activity finishes only after the server has accepted the save.
        awaitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent.getSerializableExtra(AddressFormActivity.EXTRA_USER_ADDRESS) as UserAddress
        assertEquals("Home", saved.alias)
        assertEquals("4B", saved.addressText)
        // A positive id shows the server assigned one to the new address.
        assertTrue(saved.id > 0)
        // The address book's search leaves the app's location where it was.
        assertNotEquals("Connaught Place", LocationKitUtils.getCurrentLocation()?.displayTitle)
    }
}
