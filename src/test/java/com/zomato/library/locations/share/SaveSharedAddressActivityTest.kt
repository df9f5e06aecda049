package com.zomato.library.locations.share

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.network.AddressApi
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressActivityTest {

    /** The address book behind the link "h1": it keeps what is saved. */
    private class AddressBook : AddressApi {
        val saved = mutableListOf<SaveSharedAddressRequest>()

        override suspend fun getSharedAddressFields(request: SaveSharedAddressFieldRequest) = SaveSharedAddressFieldResponse(
            status = "success",
            userAddress = UserAddress().apply { alias = "Home"; addressText = "12 Park Street" },
            headerData = HeaderData(TextData("Save shared address")),
            field = Field(id = "name", placeholder = "Save as"),
            checkBoxData = SharedAddrCheckBoxData(id = "default").apply { title = TextData("Make it my default address") },
            saveButton = ButtonData().apply { text = "Save" },
        )

        override suspend fun saveSharedAddress(request: SaveSharedAddressRequest): SaveSharedAddressFieldResponse {
            saved.add(request)
            return SaveSharedAddressFieldResponse(status = "success")
        }
    }

    @After
    fun forgetRepository() {
        SaveSharedAddressRepoProvider.repository = null
    }

    @Test
    fun aSharedLinkIsShownAndSavedUnderTheTypedName() {
        val book = AddressBook()
        SaveSharedAddressRepoProvider.repository = SaveSharedAddressRepo(SaveSharedAddressDataFetcher(book))
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h1")
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Save shared address", activity.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals("Save", activity.findViewById<android.widget.TextView>(R.id.btn_save_address).text.toString())
        assertEquals(4, list.adapter?.itemCount)

        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.edit_text).setText("Mom's place")
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.btn_save_address).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SaveSharedAddressRequest("h1", mapOf("name" to "Mom's place"), mapOf("default" to true))), book.saved)
        assertTrue(activity.isFinishing)
    }
}
