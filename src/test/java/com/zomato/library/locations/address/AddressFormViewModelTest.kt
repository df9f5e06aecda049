/*
 * Constructs AddressFormViewModel directly for an address-book form, with a repository built over
 * AddressFormModule's service and the location kit. Neither test asks for the form, so the fields
 * come from a load the view model starts by itself. Each test waits for loading to turn false,
 * then drives the view model through onFieldEditRequested and onActionButtonClicked. It then reads
 * state, savedAddressEvent and messageEvent.
 */
package com.zomato.library.locations.address

import android.location.Location
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.di.AddressFormModule
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The add-address form against the backend stand-in: its fields come from the server, the submit is checked there. */
@RunWith(RobolectricTestRunner::class)
class AddressFormViewModelTest {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the server is up
     * before locationKit and viewModel below are created.
     */
    init {
        StubServer.start()
    }

    /**
     * The location kit is a shared instance; its last location is the point the saved address is
     * checked against.
     */
    private val locationKit = LocationKitUtils.getInstance().apply {
        locationState.lastLocation = Location("gps").apply { latitude = 28.5; longitude = 77.2 }
    }
    private val viewModel = AddressFormViewModel(
        RuntimeEnvironment.getApplication(),
        AddressFormRepo(AddressFormDataFetcherImpl(AddressFormModule().provideAddressFormService(), locationKit)),
        AddressFormInitModel(AddressFormSource.ADDRESS_BOOK),
    )

    /** Runs the main looper until the view model's request has come back. */
    private fun awaitLoaded() {
        awaitUntil { viewModel.loading.value == false }
    }

    @Test
    fun theFormIsFetchedFromTheDeviceLocationAndSubmittedWithTheTypedValues() {
        awaitLoaded()
        val fields = viewModel.state.value!!.items.map { it as AddressField }
        assertEquals(listOf("house", "landmark", "alias"), fields.map { it.id })

        // The house value has spaces around it, which the saved text no longer shows.
        viewModel.onFieldEditRequested("house", " 4B ")
        viewModel.onFieldEditRequested("landmark", "Near the park")
        viewModel.onFieldEditRequested("alias", "Home")
        viewModel.onActionButtonClicked()
        awaitLoaded()

        val saved = viewModel.savedAddressEvent.value!!
        // Worked: " 4B " becomes "4B" and is joined to the landmark with ", "; the alias is not
        // part of the text.
        assertEquals("4B, Near the park", saved.addressText)
        // 28.5 is the latitude set on the location kit above.
        assertEquals(28.5, saved.latitude!!, 0.0)
    }

    @Test
    fun aRefusedSubmitShowsTheBackendMessageAndSavesNothing() {
        awaitLoaded()
        // Submitting with no fields edited is refused by the server.
        viewModel.onActionButtonClicked()
        awaitLoaded()
        assertEquals("House / Flat no. is required", viewModel.messageEvent.value)
        assertNull(viewModel.savedAddressEvent.value)
        // loading goes back to false after the refusal.
        assertEquals(false, viewModel.loading.value)
    }
}
