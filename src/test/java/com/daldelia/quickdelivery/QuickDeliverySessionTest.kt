/*
 * Runs the config fetch against StubServer for a delivery point in a served city, then logs out.
 * It checks that the fetch enables the SDK and stores a qd_session cookie, and that logout clears
 * NetworkHelper.sessionToken. All setup is done inside the test itself. tearDown removes the
 * "QuickDelivery" network config and clears the static delivery address, so neither leaks into
 * other tests.
 */
package com.daldelia.quickdelivery

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.network.NetworkPreferences
import com.calvizo.calvizoCommonsKit.network.NetworkSetup
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppInfo
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.VersionInfo
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Against the backend stand-in: the config call opens a session in a served city, logout ends it. */
@RunWith(RobolectricTestRunner::class)
class QuickDeliverySessionTest {

    @After
    fun tearDown() {
        NetworkConfigHolder.configs.remove("QuickDelivery")
        // Undoes the static address set in the test; other tests that read AddressUtils would
        // otherwise see this delivery point.
        AddressUtils.locationAndAddress = null
    }

    @Test
    fun configInAServedCityEnablesTheSdkAndLogoutEndsTheServerSession() {
        val app = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.appContext = app
        QuickDeliveryLib.quickDeliverySDKCallback = RecordingSdkCallback()
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(QuickDeliveryLib.quickDeliverySDKCallback))
        HostAppUtils.hostAppConstants = HostAppInfo(
            HostAppType.ZOMATO, HostAppFlavor.DEV, "host-secret", VersionInfo(1710018380, "18.3.8"), null, 80141015
        )
        // StubServer.start() returns the base URL that the network config points at.
        NetworkSetup.init(app, NetworkConfigHolder.NetworkConfig(StubServer.start()).apply {
            preferencesProvider = NetworkPreferences()
        })

        // The host sets the delivery point first, as it does on an address change: the app's analytics start-up
        // fetches the config for it too, and the last answer sets the flag.
        val location = LocationDetails(28.6, 77.2)
        AddressUtils.locationAndAddress = LocationAndAddress(location, null)
        AppConfigHelper.primaryConfig = null
        QuickDeliveryLib.fetchConfigs(location)
        // Waiting on the flag as well as the config matters because more than one fetch answers
        // here. A parsed config alone does not mean the last answer has arrived.
        awaitUntil { AppConfigHelper.primaryConfig != null && QuickDeliveryLib.isEnabled }
        assertTrue(QuickDeliveryLib.isEnabled)
        // Only the cookie name is checked; the value is whatever the stub server issues.
        assertTrue(PreferencesHolder.getString("Cookie", "").startsWith("qd_session="))

        // A non-empty token is set first, so that the wait below can see logout clear it.
        NetworkHelper.sessionToken = "token-1"
        QuickDeliveryLibCommunicatorImpl.logout()
        // Logout finishes asynchronously, so the assertion waits for the token to become empty.
        awaitUntil { NetworkHelper.sessionToken.isEmpty() }
        assertEquals("", NetworkHelper.sessionToken)
    }
}
