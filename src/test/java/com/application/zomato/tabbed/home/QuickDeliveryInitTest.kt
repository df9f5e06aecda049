package com.application.zomato.tabbed.home

import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.network.NetworkPreferences
import com.calvizo.calvizoCommonsKit.network.NetworkSetup
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.android.overlay.NitroOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host's start of the quick-delivery SDK: it becomes the SDK's callback and draws the SDK's loading/error views. */
@RunWith(RobolectricTestRunner::class)
class QuickDeliveryInitTest {

    @After
    fun tearDown() {
        NetworkConfigHolder.configs.remove("QuickDelivery")
    }

    companion object {
        /**
         * Before the app starts: the user's delivery address (in Delhi) is known, and the SDK is as in a
         * new process (an earlier test's app start left it initialised and its config fetched).
         */
        @JvmStatic
        @BeforeClass
        fun beforeAppStart() {
            AddressUtils.locationAndAddress = LocationAndAddress(LocationDetails(28.61, 77.21), null)
            QuickDeliveryInit.isInitialised = false
            QuickDeliveryLib.isInitialized = false
            QuickDeliveryLib.isEnabled = false
            AppConfigHelper.primaryConfig = null
        }
    }

    @Test
    fun appStartEnablesTheSdkWithTheConfigForTheDeliveryAddress() {
        assertSame(RuntimeEnvironment.getApplication(), QuickDeliveryLib.appContext)
        assertSame(QuickDeliveryInit, QuickDeliveryLib.getSdkCallback())
        awaitUntil { QuickDeliveryLib.isEnabled }
        assertTrue(QuickDeliveryLib.isEnabled)
        assertEquals("Delhi NCR", AppConfigHelper.primaryConfig?.config?.get("city"))
        // The SDK's requests asked the app for an access token, which it fetched from the server and kept.
        assertTrue(BasePreferencesManager.getString("b_access_token", "") in StubServer.calvizoAccessTokens)
    }

    @Test
    fun initializedSdkAsksTheHostForItsLoadingAndErrorViews() {
        val app = RuntimeEnvironment.getApplication()
        NetworkSetup.init(app, NetworkConfigHolder.NetworkConfig(StubServer.start()).apply {
            preferencesProvider = NetworkPreferences()
        })
        QuickDeliveryInit.initialize(app, true)
        assertSame(QuickDeliveryInit, QuickDeliveryLib.getSdkCallback())

        // The SDK's own provider, registered by initialize, hands the request to the host.
        val provider = androidx.camera.core.impl.utils.CommonsKitConfig.loadingErrorStateViewProvider!!
        val error = provider.createLoadingErrorView(app, LoadingErrorStateData(LoadingErrorState.ERROR, ApiRequestType.HOME))
        assertTrue(error is NitroOverlay<*>)
        val other = provider.createLoadingErrorView(app, LoadingErrorStateData(LoadingErrorState.ERROR, ApiRequestType.PAGINATED))
        assertFalse(other is NitroOverlay<*>)
    }

    @Test
    fun addressChangesReachTheSdkOnlyOnceEnabled() {
        val address = UserAddress(7, LocationDetails(28.6, 77.2))
        AddressUtils.locationAndAddress = null
        QuickDeliveryInit.addressUpdatesEnabled = false
        QuickDeliveryInit.onAddressChanged(address)
        assertNull(AddressUtils.locationAndAddress)

        QuickDeliveryInit.addressUpdatesEnabled = true
        QuickDeliveryInit.onAddressChanged(address)
        assertEquals(77.2, AddressUtils.getLatLong().longitude, 0.0)
        QuickDeliveryInit.addressUpdatesEnabled = false
    }
}
