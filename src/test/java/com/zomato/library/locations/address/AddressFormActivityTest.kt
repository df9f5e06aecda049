package com.zomato.library.locations.address

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.activity.AddressFormBorderProvider
import com.zomato.library.locations.address.activity.AddressFormCornerProvider
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.network.AddressFormRequest
import com.zomato.library.locations.address.network.AddressFormResponse
import com.zomato.library.locations.address.network.AddressFormService
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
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

    private class FormBackend : AddressFormService {
        override suspend fun getAddressForm(request: AddressFormRequest) = AddressFormResponse(
            status = "success", header = TextData("Add address"), button = ButtonData().apply { text = "Save" },
            fields = listOf(Field(id = "house", title = TextData("House / flat no."))),
        )

        override suspend fun submitAddressForm(request: AddressFormRequest) =
            AddressFormResponse(status = "success", address = UserAddress(alias = "Home", addressText = request.fields?.get("house")))
    }

    @Test
    fun theFilledFormReturnsTheSavedAddress() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddressFormActivity.start(host, AddressFormInitModel(AddressFormSource.LOCATION_SEARCH), 12312)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(12312, started.requestCode)

        val controller = Robolectric.buildActivity(AddressFormActivity::class.java, started.intent)
        // What the activity component's injectAddressFormActivity hands in.
        controller.get().viewModelFactory = AddressFormViewModel.Factory { initModel ->
            AddressFormViewModel(host.application, AddressFormRepo(AddressFormDataFetcherImpl(FormBackend(), LocationKitUtils.getInstance())), initModel)
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Add address", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Save", activity.findViewById<TextView>(R.id.action_button).text.toString())

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edit_text).setText("4B")
        activity.findViewById<TextView>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("4B", (result.resultIntent.getSerializableExtra(AddressFormActivity.EXTRA_USER_ADDRESS) as UserAddress).addressText)
    }

    /** A row framed by the server gets its border (dp to px; one colour is no gradient) and background; a plain row none. */
    @Test
    fun theFormRowsAreFramedAsTheServerSays() {
        val framed = Field(id = "house", border = Border(2f, 8f, listOf(ColorData(hex = "#FF0000"))), bgColor = ColorData(hex = "#00FF00"), topRadius = 12f)
        val form = AddressFormResponse(status = "success", fields = listOf(framed, Field(id = "landmark")))
        val controller = Robolectric.buildActivity(AddressFormActivity::class.java)
        controller.get().viewModelFactory = AddressFormViewModel.Factory { initModel ->
            val backend = object : AddressFormService by FormBackend() { override suspend fun getAddressForm(request: AddressFormRequest) = form }
            AddressFormViewModel(controller.get().application, AddressFormRepo(AddressFormDataFetcherImpl(backend, LocationKitUtils.getInstance())), initModel)
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val border = AddressFormBorderProvider(activity)
        val corner = AddressFormCornerProvider(activity)
        assertEquals(AtomicViewUtils.dpToPx(2).toFloat(), border.getBorderWidth(0))
        assertEquals(AtomicViewUtils.dpToPx(8).toFloat(), border.getBorderRadius(0))
        assertEquals(Color.RED, border.getBorderColor(0))
        assertNull(border.getBorderGradientColors(0))
        assertEquals(Color.GREEN, corner.getBgColor(0))
        assertEquals(12f, corner.getTopRadius(0))
        assertNull(border.getBorderWidth(1))
        assertEquals(Color.TRANSPARENT, border.getBorderColor(1))
        assertNull(corner.getBgColor(1))
    }
}
