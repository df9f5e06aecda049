package com.zomato.library.locations.address

import android.location.Location
import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.network.AddressFormRequest
import com.zomato.library.locations.address.network.AddressFormResponse
import com.zomato.library.locations.address.network.AddressFormService
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressFormViewModelTest {

    /** A form of two fields; a submit without a house number is refused. */
    private class FormBackend : AddressFormService {
        val requests = mutableListOf<AddressFormRequest>()

        override suspend fun getAddressForm(request: AddressFormRequest): AddressFormResponse {
            requests.add(request)
            return AddressFormResponse(status = "success", fields = listOf(Field(id = "house", placeholder = "House no."), Field(id = "landmark")))
        }

        override suspend fun submitAddressForm(request: AddressFormRequest): AddressFormResponse {
            requests.add(request)
            val house = request.fields?.get("house")
            return if (house.isNullOrEmpty()) AddressFormResponse(status = "failed", message = "Enter a house number")
            else AddressFormResponse(status = "success", address = UserAddress(alias = "Home", addressText = "$house, ${request.fields["landmark"]}"))
        }
    }

    private val backend = FormBackend()
    private val locationKit = LocationKitUtils.getInstance().apply {
        locationState.lastLocation = Location("gps").apply { latitude = 28.5; longitude = 77.2 }
    }
    private val viewModel = AddressFormViewModel(
        RuntimeEnvironment.getApplication(),
        AddressFormRepo(AddressFormDataFetcherImpl(backend, locationKit)),
        AddressFormInitModel(AddressFormSource.ADDRESS_BOOK),
    )

    @Test
    fun theFormIsFetchedFromTheDeviceLocationAndSubmittedWithTheTypedValues() {
        assertEquals(AddressFormRequest("address_book", 28.5, 77.2), backend.requests.single())
        val fields = viewModel.state.value!!.items.map { it as AddressField }
        assertEquals(listOf("house", "landmark"), fields.map { it.id })

        viewModel.onFieldEditRequested("house", " 4B ")
        viewModel.onFieldEditRequested("landmark", "Near the park")
        viewModel.onActionButtonClicked()

        assertEquals(mapOf("house" to "4B", "landmark" to "Near the park"), backend.requests.last().fields)
        assertEquals("4B, Near the park", viewModel.savedAddressEvent.value?.addressText)
    }

    @Test
    fun aRefusedSubmitShowsTheBackendMessageAndSavesNothing() {
        viewModel.onActionButtonClicked()
        assertEquals("Enter a house number", viewModel.messageEvent.value)
        assertNull(viewModel.savedAddressEvent.value)
        assertEquals(false, viewModel.loading.value)
    }
}
