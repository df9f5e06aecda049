/*
 * Calls `AddressesCallback.onSuccess` directly with hand-built responses, with no server involved.
 * After each call it idles the main looper so the values posted to the view model's LiveData are
 * delivered before they are read. It checks the shown list, the load state, the initial display
 * count and the addresses cached in preferences. A response with no user part is then shown to
 * leave the current addresses untouched.
 */
package com.zomato.library.locations.search

import android.os.Looper
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.model.AddressSearchViewModel
import com.zomato.library.locations.search.model.AddressesCallback
import com.zomato.library.locations.useraddress.UserAddressesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressesCallbackTest {

    private val home = UserAddress(id = 7, alias = "Home", addressText = "12 Park Street")

    @Test
    fun savedAddressesAreShownAndCachedAndAMissingListKeepsTheCurrentOnes() {
        val viewModel = AddressSearchViewModel()
        AddressesCallback(viewModel).onSuccess(
            UserAddressesResponse("success", UserAddressesResponse.User(addresses = listOf(home), noOfAddrShownInitially = 0))
        )
        // LiveData values posted from the callback are only delivered once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(home), viewModel.addressesLiveData.value)
        assertEquals(Pair(1, LoadState.LOADED), viewModel.loadStateLiveData.value)
        // A zero count keeps the default, and both are cached for the next search.
        assertEquals(2, viewModel.initialDisplayCount)
        // The cached string contains the address text, so the next search can show it before the
        // server answers.
        assertTrue(BasePreferencesManager.getString("CACHED_USER_ADDRESSES", "")!!.contains("12 Park Street"))

        // A response without addresses is handled as a failure: the shown addresses stay.
        AddressesCallback(viewModel).onSuccess(UserAddressesResponse("success", null))
        shadowOf(Looper.getMainLooper()).idle()
        // The list from the first response is still shown after the response with no user part.
        assertEquals(listOf(home), viewModel.addressesLiveData.value)
    }
}
