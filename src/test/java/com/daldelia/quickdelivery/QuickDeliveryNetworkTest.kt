/*
 * Runs the SDK's network setup against a local HTTP server and checks three things about a config
 * fetch: the request headers it sends, the cookie it stores, and the value it gives
 * QuickDeliveryLib.isEnabled. The server's answer depends on the latitude in the query. setUp
 * starts the server on a free port and registers the host callback, host app info and device id.
 * It then points NetworkSetup at that port, and tearDown stops the server and removes the
 * "QuickDelivery" network config. The test fetches twice, in order: the first fetch stores the
 * server's cookie and the second must send it back. Request headers are recorded on the server's
 * thread and read on the test thread.
 */
package com.daldelia.quickdelivery

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.network.NetworkPreferences
import com.calvizo.calvizoCommonsKit.network.NetworkSetup
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppInfo
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.VersionInfo
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubserver.awaitUntil
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SDK's network setup: its client carries the SDK headers, keeps the server's cookie, and the
 * config fetch turns the SDK on only where the server says it runs.
 */
@RunWith(RobolectricTestRunner::class)
class QuickDeliveryNetworkTest {
    /**
     * Each entry holds one request's headers, keyed in lower case with only the first value kept,
     * plus a "path" entry with the request URI. A copy-on-write list lets the server thread add
     * entries while awaitUntil reads them on the test thread.
     */
    private val requests = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Created in setUp on port 0, so the OS picks a free port, which is read back through
     * server.address when NetworkSetup is pointed at it.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // A local server: the primary config is enabled north of latitude 10, and it sets a cookie.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // One context at "/" answers every path, so the primary config call and any other
            // config call all get the same kind of body and cookie.
            createContext("/") { exchange ->
                requests.add(exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() } +
                    ("path" to exchange.requestURI.toString()))
                // A request with no query, or no lat parameter, gives a null latitude and so a
                // disabled config. For example, "lat=28.6" parses to 28.6, which is above 10, so
                // is_enabled is true; 1.0 gives false.
                val lat = Regex("lat=([-0-9.]+)").find(exchange.requestURI.query ?: "")?.groupValues?.get(1)?.toDouble()
                val body = """{"is_enabled": ${lat != null && lat > 10}, "config": {}}""".toByteArray()
                // The same cookie is set on every response, so the second fetch can only pass if
                // the client replays what it stored from the first.
                exchange.responseHeaders.add("Set-Cookie", "qd_session=abc; Path=/")
                // The declared length must match the body's byte count, or the client sees a
                // truncated or hanging response.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.appContext = app
        QuickDeliveryLib.quickDeliverySDKCallback = RecordingSdkCallback()
        // The bridge is built from the callback assigned on the line above, so these two
        // assignments must stay in this order.
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(QuickDeliveryLib.quickDeliverySDKCallback))
        // These values come back as request headers in the test: the third argument as auth_key,
        // 80141015 as app_version and "18.3.8" as version_name.
        HostAppUtils.hostAppConstants = HostAppInfo(
            HostAppType.ZOMATO, HostAppFlavor.DEV, "host-secret", VersionInfo(1710018380, "18.3.8"), null, 80141015
        )
        // Read back as the device_id header, expected to be "device-1".
        PreferencesHolder.putString("android_id", "device-1")
        // The base URL ends in a slash and uses the port the OS assigned, so every SDK call goes
        // to the local server.
        NetworkSetup.init(app, NetworkConfigHolder.NetworkConfig("http://127.0.0.1:${server.address.port}/").apply {
            preferencesProvider = NetworkPreferences()
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Removes the config registered under "QuickDelivery" so that the next test's
        // NetworkSetup.init does not meet the one left by this test.
        NetworkConfigHolder.configs.remove("QuickDelivery")
    }

    @Test
    fun configFetchSendsTheSdkHeadersAndEnablesTheSdkWhereTheServerRunsIt() {
        // Cleared so that the wait below only ends once this fetch has set a fresh primary config.
        AppConfigHelper.primaryConfig = null
        QuickDeliveryLib.fetchConfigs(LocationDetails(28.6, 77.2))
        // The fetch makes at least two requests, one of them to a path containing "primary". The
        // wait ends only when both requests have arrived and the primary config is parsed.
        awaitUntil { requests.size >= 2 && AppConfigHelper.primaryConfig != null }
        assertTrue(QuickDeliveryLib.isEnabled)
        val primary = requests.first { it.getValue("path").contains("primary") }
        assertEquals("true", primary["qd_sdk_request"])
        assertEquals("zomato", primary["host_app"])
        assertEquals("dev", primary["app_flavor"])
        assertEquals("device-1", primary["device_id"])
        assertEquals("host-secret", primary["auth_key"])
        // "token" is the fixed value that RecordingSdkCallback.getAccessToken returns.
        assertEquals("token", primary["access_token"])
        assertEquals("80141015", primary["app_version"])
        assertEquals("18.3.8", primary["version_name"])
        assertFalse(primary.containsKey("registration_id"))
        // Only the name=value part of the Set-Cookie header is stored under the "Cookie"
        // preference; the "Path=/" attribute is dropped.
        assertEquals("qd_session=abc", PreferencesHolder.getString("Cookie", ""))

        AppConfigHelper.primaryConfig = null
        requests.clear()
        // Latitude 1.0 is not above 10, so the server answers is_enabled false and the flag must
        // turn off.
        QuickDeliveryLib.fetchConfigs(LocationDetails(1.0, 77.2))
        awaitUntil { requests.size >= 2 && AppConfigHelper.primaryConfig != null }
        assertFalse(QuickDeliveryLib.isEnabled)
        // The first request of this second round already carries back the cookie stored during the
        // first round.
        assertEquals("qd_session=abc", requests.first()["cookie"])
    }
}
