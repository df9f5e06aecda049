/*
 * Tests the saved-address list screen against the stub server, whose `savedAddresses` list is
 * shared. Each test therefore clears it and seeds it before building the activity. The first test
 * seeds one address, opens the row's popup built from its actions, and removes the address with
 * the row's share button, leaving the empty state. The second starts from the empty state, taps
 * the footer to launch `AddressFormActivity` with the `ADDRESS_BOOK` source, adds an address on
 * the server and delivers `RESULT_OK`, after which the list reloads and shows it.
 */
package com.zomato.library.locations.address

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.JsonParser
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The address book: each saved address is a row with its options menu, and its delete button removes it on the server;
 * the footer adds one through the address form.
 */
@RunWith(RobolectricTestRunner::class)
class UserAddressesActivityTest {

    @Test
    fun aRowShowsItsOptionsAndItsDeleteButtonRemovesTheAddress() {
        StubServer.start()
        StubServer.savedAddresses.clear()
        // The single "Edit" action in the seeded JSON is what the row's popup menu should list.
        StubServer.savedAddresses.add(JsonParser.parseString(
            """{"id": 1, "alias": "Home", "display_text": "12 Park Street", "actions": [{"text": "Edit"}]}""").asJsonObject)
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        awaitUntil { activity.adapter.items.size == 1 }
        val list = activity.findViewById<RecyclerView>(R.id.addresses_container)
        // A manual measure and layout are needed, or `findViewHolderForAdapterPosition` finds no
        // bound holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as AddressViewHolder
        assertEquals("Home", row.listItem.titleView.text.toString())

        row.listItem.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // `findItem` looks up by item id, so the action's menu item is expected to carry id 0.
        assertEquals("Edit", menu.findItem(0).title.toString())

        // On this row the share button is the control that deletes the address on the server.
        row.listItem.shareButton.performClick()
        awaitUntil { activity.adapter.items.size == 0 }
        assertTrue(StubServer.savedAddresses.isEmpty())
        // Once the list is empty, the no-data container is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.orders_no_data_container).visibility)
    }

    @Test
    fun theFooterOpensTheAddressFormAndTheSavedAddressIsListed() {
        StubServer.start()
        StubServer.savedAddresses.clear()
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        // Waiting for the empty state makes sure the initial load has finished before the footer
        // is tapped.
        awaitUntil { activity.findViewById<View>(R.id.orders_no_data_container).visibility == View.VISIBLE }

        tapAtCentre(activity.findViewById(R.id.zav_add_an_address))
        // The started intent is taken from the shadow activity, which records it in place of a
        // real launch.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressFormActivity::class.java.name, started.intent.component!!.className)
        val initModel = started.intent.getSerializableExtra(AddressFormActivity.EXTRA_INIT_MODEL) as AddressFormInitModel
        assertEquals(AddressFormSource.ADDRESS_BOOK, initModel.source)

        // The form saved an address on the server and hands the book its result.
        StubServer.savedAddresses.add(JsonParser.parseString("""{"id": 1, "alias": "Work", "display_text": "5 Lake Road"}""").asJsonObject)
        // Delivers the form's result; the activity then reloads from the server and picks up the
        // address added just above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        awaitUntil { activity.adapter.items.size == 1 }
        assertEquals("Work", activity.adapter.items[0].data.title)
    }
}
