/*
 * Exercises the confirm-location view model over a repo built from a default `InitModel`, in two
 * cases: a dropped pin the stub server cannot place, and back-press handling while a snapping
 * config is set. The test drives the view model through `setLocation`, `onPinDropped` and
 * `onBackPressed`, and reads its LiveData getters, with observers attached before the calls. The
 * second test writes a shared `LocationKitUtils` singleton and puts it back in `finally`.
 */
package com.zomato.library.locations.address

import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The confirm-a-pin view model's error path and its back-press rule. */
@RunWith(RobolectricTestRunner::class)
class ConfirmLocationViewModelTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own repo and view
     * model.
     */
    private val repo = ConfirmLocationRepo(ConfirmLocationFragment.InitModel())
    private val viewModel = ConfirmLocationViewModel(repo)

    @Test
    fun aPinWhereTheServerKnowsNoPlaceShowsTheErrorAndStopsLoading() {
        StubServer.start()
        val errors = ArrayList<String>()
        viewModel.getErrorText().observeForever { errors.add(it) }
        // The empty observer keeps the merged state active, so its value is updated while the test
        // reads it.
        viewModel.getMergedState().observeForever { }
        viewModel.setLocation(ZomatoLocation().apply { lat = 13.5; lon = 78.5 })
        viewModel.onPinDropped()
        // Loading is already true right after the drop, before the stub server has answered.
        assertEquals(true, viewModel.getMergedState().value)
        // `awaitUntil` polls until the error from the asynchronous lookup reaches the observer.
        awaitUntil { errors.isNotEmpty() }
        assertEquals(listOf(ResourceUtils.getString(R.string.error_try_again)), errors)
        // After the error arrives, loading has been switched back off.
        assertEquals(false, viewModel.getMergedState().value)
    }

    @Test
    fun backIsHeldWithAWarningOnlyOnAnUnsavedSnappedPin() {
        val state = LocationKitUtils.getInstance().locationState
        state.gpsSnappingConfig = ZomatoLocation.GPSSnappingConfig(listOf(ZomatoLocation.SnappingConfig(10, 50)))
        try {
            // With the snapping config set, map state 2 lets back through (`false`), while state 1
            // holds it (`true`) and posts a pair event titled "address not saved".
            repo.mapState.value = 2
            assertFalse(viewModel.onBackPressed())
            repo.mapState.value = 1
            assertTrue(viewModel.onBackPressed())
            assertEquals(ResourceUtils.getString(R.string.ordersdk_address_not_saved_title), viewModel.getPairEvent().value?.first)
        } finally {
            // Clearing the singleton's config keeps later tests from running with snapping
            // enabled.
            state.gpsSnappingConfig = null
        }
    }
}
