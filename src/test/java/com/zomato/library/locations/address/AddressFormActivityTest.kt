/*
 * Opens AddressFormActivity the way the location search starts it for a result, with StubServer
 * serving the form and a last location placed in LocationKitUtils. openForm() checks that the
 * request code is passed through, builds the activity from the started intent and waits for the
 * form rows. One test fills rows and reads the activity result. The other asks the border and
 * corner providers how the server framed rows 0 and 1.
 */
package com.zomato.library.locations.address

import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.activity.AddressFormBorderProvider
import com.zomato.library.locations.address.activity.AddressFormCornerProvider
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormActivityTest {

    /** The form as the location search opens it; its view model comes from the app's activity component. */
    private fun openForm(): AddressFormActivity {
        StubServer.start()
        // Fixed coordinates, so the form is requested for a known point.
        LocationKitUtils.getInstance().locationState.lastLocation = Location("gps").apply { latitude = 28.61; longitude = 77.21 }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddressFormActivity.start(host, AddressFormInitModel(AddressFormSource.LOCATION_SEARCH), 12312)
        // Robolectric records the start instead of launching it, so the intent is taken from the
        // host's shadow and built by hand.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(12312, started.requestCode)
        val activity = Robolectric.buildActivity(AddressFormActivity::class.java, started.intent).setup().get()
        awaitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0 }
        return activity
    }

    @Test
    fun theFilledFormReturnsTheSavedAddress() {
        val activity = openForm()
        assertEquals("Add address details", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Save address", activity.findViewById<TextView>(R.id.action_button).text.toString())

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at 1080 by 1920 creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Rows 0 and 2 get text; row 1 is left empty.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edit_text).setText("4B")
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.edit_text).setText("Home")
        activity.findViewById<TextView>(R.id.action_button).performClick()
        // The result intent appears only once saving completes.
        awaitUntil { shadowOf(activity).resultIntent != null }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The saved address text is the value typed into row 0.
        assertEquals("4B", (result.resultIntent.getSerializableExtra(AddressFormActivity.EXTRA_USER_ADDRESS) as UserAddress).addressText)
    }

    /** A row framed by the server gets its border (dp to px; one colour is no gradient) and background; a plain row none. */
    @Test
    fun theFormRowsAreFramedAsTheServerSays() {
        val activity = openForm()

        val border = AddressFormBorderProvider(activity)
        val corner = AddressFormCornerProvider(activity)
        // The expected widths go through dpToPx, so 2 dp and 8 dp are compared as pixels on any
        // density.
        assertEquals(AtomicViewUtils.dpToPx(2).toFloat(), border.getBorderWidth(0))
        assertEquals(AtomicViewUtils.dpToPx(8).toFloat(), border.getBorderRadius(0))
        assertEquals(Color.RED, border.getBorderColor(0))
        // A single border colour yields no gradient list.
        assertNull(border.getBorderGradientColors(0))
        assertEquals(Color.GREEN, corner.getBgColor(0))
        // The top radius is compared as the raw 12, with no dp conversion.
        assertEquals(12f, corner.getTopRadius(0))
        // Row 1 has no framing: no width, a transparent colour and no background.
        assertNull(border.getBorderWidth(1))
        assertEquals(Color.TRANSPARENT, border.getBorderColor(1))
        assertNull(corner.getBgColor(1))
    }
}
