package com.zomato.library.locations.share

import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.network.AddressApi
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
