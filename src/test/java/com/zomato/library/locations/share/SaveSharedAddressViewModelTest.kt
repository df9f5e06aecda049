package com.zomato.library.locations.share

import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.network.AddressApi
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressViewModelTest {

    /** Answers like the backend: the fields for a known hash, and a save that needs a name. */
    private class Backend : AddressApi {
        var saved: SaveSharedAddressRequest? = null

        override suspend fun getSharedAddressFields(request: SaveSharedAddressFieldRequest): SaveSharedAddressFieldResponse =
            if (request.addressHash != "h1") SaveSharedAddressFieldResponse(status = "failed", message = "Link expired")
            else SaveSharedAddressFieldResponse(
                status = "success",
                userAddress = UserAddress().apply { alias = "Home"; addressText = "12 Park Street" },
                field = Field(id = "name", placeholder = "Save as", isRequired = true),
                checkBoxData = SharedAddrCheckBoxData(id = "default").apply { isChecked = false },
                saveButton = ButtonData().apply { text = "Save" },
            )

        override suspend fun saveSharedAddress(request: SaveSharedAddressRequest): SaveSharedAddressFieldResponse {
            if (request.fields["name"].isNullOrEmpty()) return SaveSharedAddressFieldResponse(status = "failed", message = "Name is required")
            saved = request
            return SaveSharedAddressFieldResponse(status = "SUCCESS")
        }
    }

    private val backend = Backend()
    private val viewModel = SaveSharedAddressViewModel(SaveSharedAddressRepo(SaveSharedAddressDataFetcher(backend)))

    @Test
    fun fieldsOfTheSharedAddressAreShownAndTheTypedNameIsSaved() {
        viewModel.onAddressHashReceived("h1")
        val items = viewModel.fields.value!!
        assertEquals("Home", (items[0] as LocationHeaderV3VR.LocationHeaderV3Data).title?.text)
        assertTrue(items[1] is SeparatorItemData)
        assertEquals("Save", viewModel.buttonText.value)
        assertEquals(false, viewModel.fieldsLoadingState.value)

        val field = items[2] as AddressField
        viewModel.onFieldEditRequested(field.id, "Mom's place")
        viewModel.onCheckBoxStateChanged(items[3] as SharedAddrCheckBoxData, true)
        viewModel.onSaveAddressClicked()

        assertEquals(SaveSharedAddressRequest("h1", mapOf("name" to "Mom's place"), mapOf("default" to true)), backend.saved)
        assertEquals(ShareResult.Done, viewModel.event.value)
    }

    @Test
    fun backendRefusalsComeBackAsMessages() {
        viewModel.onAddressHashReceived("unknown")
        assertEquals(ShareResult.Message("Link expired"), viewModel.event.value)
        assertNull(viewModel.fields.value)

        viewModel.onAddressHashReceived("h1")
        viewModel.onSaveAddressClicked()
        assertEquals(ShareResult.Message("Name is required"), viewModel.event.value)
        assertNull(backend.saved)
    }
}
