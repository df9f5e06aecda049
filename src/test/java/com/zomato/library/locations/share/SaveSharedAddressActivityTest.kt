/*
 * Drives the share-address screen end to end against the stub server. The activity is built from
 * its own intent factory with the hash "h1". The test waits for four rows, lays the list out,
 * types a name into row 2, taps row 3 and presses save. It then reads the last address the stub
 * server recorded, so the server must be running before the activity sends its request.
 */
package com.zomato.library.locations.share

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A shared address link "h1" opens with the backend's sheet and is saved to the address book under the typed name. */
@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressActivityTest {

    @Test
    fun aSharedLinkIsShownAndSavedUnderTheTypedName() {
        StubServer.start()
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h1")
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The rows arrive asynchronously, so nothing touches the list until its adapter reports
        // four items.
        awaitUntil { list.adapter?.itemCount == 4 }

        // Under Robolectric the list has no size until it is measured and laid out; without this
        // step there are no view holders, and the !! calls below would throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Save this address", activity.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals("Save address", activity.findViewById<android.widget.TextView>(R.id.btn_save_address).text.toString())
        assertEquals(4, list.adapter?.itemCount)

        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.edit_text).setText("Mom's place")
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.btn_save_address).performClick()
        // Saving is asynchronous, and the test takes the activity finishing as the sign that the
        // save went through.
        awaitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // last() expects the save under test to be the newest entry the stub server recorded; an
        // empty list would throw NoSuchElementException.
        val saved = StubServer.savedAddresses.last()
        assertEquals("Mom's place", saved["alias"].asString)
        assertTrue(saved["is_default"].asBoolean)
    }
}
