/*
 * Checks that the shared-address view model turns backend refusals into ShareResult.Message events
 * rather than data. An unknown hash gives an expiry message and no fields. Saving the "h1" address
 * with no name gives a required-name message, and the stub server records nothing. Each step waits
 * for fieldsLoadingState to return to false before it reads any live data.
 */
package com.zomato.library.locations.share

import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressViewModelTest {

    /**
     * The stub server starts here, before the viewModel property is created, because Kotlin runs
     * init blocks and property initializers in declaration order.
     */
    init {
        StubServer.start()
    }

    private val viewModel = SaveSharedAddressViewModel(SaveSharedAddressRepo(SaveSharedAddressDataFetcher()))

    /** Runs the main looper until the view model's request has come back. */
    private fun awaitLoaded() {
        awaitUntil { viewModel.fieldsLoadingState.value == false }
    }

    @Test
    fun backendRefusalsComeBackAsMessages() {
        viewModel.onAddressHashReceived("unknown")
        awaitLoaded()
        assertEquals(ShareResult.Message("This link has expired"), viewModel.event.value)
        assertNull(viewModel.fields.value)

        // The count taken before saving lets the last check show that the refused save added no
        // address.
        val saved = StubServer.savedAddresses.size
        viewModel.onAddressHashReceived("h1")
        awaitLoaded()
        viewModel.onSaveAddressClicked()
        awaitLoaded()
        assertEquals(ShareResult.Message("Save as is required"), viewModel.event.value)
        assertEquals(saved, StubServer.savedAddresses.size)
    }
}
