/*
 * Checks which HTTP outcomes the SDK's logging interceptor hands to the host callback. Two tests
 * run a bare client in which a second interceptor answers with a chosen code instead of the
 * network, so only the status code and the host vary. The third test goes through the app's client
 * for the SDK and points it at a closed local port to get a real transport failure.
 */
package com.daldelia.quickdelivery

import com.calvizo.calvizoCommonsKit.network.NetworkPreferences
import com.calvizo.calvizoCommonsKit.network.NetworkSetup
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.io.IOException
import java.net.ServerSocket
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API error interceptor: which failures reach the host, and with what. */
@RunWith(RobolectricTestRunner::class)
class QuickDeliveryLoggerInterceptorsTest {
    private val host = RecordingSdkCallback()

    @Before
    fun setUp() {
        // A new recorder is installed before each test, so apiExceptions holds only that test's
        // reports.
        QuickDeliveryLib.quickDeliverySDKCallback = host
    }

    /** A client whose last interceptor answers [code], or throws [failure], instead of the network. */
    private fun client(code: Int, failure: IOException? = null) = OkHttpClient.Builder()
        .addInterceptor(QuickDeliveryLoggerInterceptors())
        .addInterceptor(Interceptor { chain ->
            failure?.let { throw it }
            // Throwing the given failure first simulates a transport error; otherwise the response
            // carries the original request and a small JSON body so the interceptor sees a
            // complete response.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code").body("{}".toResponseBody()).build()
        })
        .build()

    private fun call(url: String, code: Int) =
        client(code).newCall(Request.Builder().url(url).build()).execute().use { it.code }

    @Test
    fun serverErrorsOfTheShopHostAreReportedWithTheirDetails() {
        // The report splits out the path without its query, along with the method and the status
        // code; no throwable is attached for an HTTP error.
        assertEquals(500, call("https://api2.shop.example/v1/cart?id=3", 500))
        val report = host.apiExceptions.single()
        assertEquals(500, report.requestBodyMap["status_code"])
        assertEquals("/v1/cart", report.requestBodyMap["path"])
        assertEquals("GET", report.requestBodyMap["method"])
        assertNull(report.throwable)
    }

    @Test
    fun successesExpectedClientErrorsAndOtherHostsAreNotReported() {
        // A 200 and a 404 on the same host, and a 500 on another host, all leave the list empty.
        call("https://api2.shop.example/v1/cart", 200)
        call("https://api2.shop.example/v1/cart", 404)
        call("https://other.example/v1/cart", 500)
        assertTrue(host.apiExceptions.isEmpty())
    }

    @Test
    fun transportFailuresOfTheAppsQuickDeliveryClientAreReportedAndRethrown() {
        // The app start registered the interceptor for the SDK's client; nothing listens on a closed port.
        val port = ServerSocket(0).use { it.localPort }
        // The port was bound and then closed, so connections to it are refused; init points the
        // network setup at that address.
        NetworkSetup.init(RuntimeEnvironment.getApplication(), NetworkConfigHolder.NetworkConfig("http://127.0.0.1:$port/").apply {
            preferencesProvider = NetworkPreferences()
        })
        val url = "http://127.0.0.1:$port/v1/config/primary"
        val thrown = runCatching {
            RetrofitHelper.getClient("QuickDelivery").newCall(Request.Builder().url(url).build()).execute()
        }.exceptionOrNull()
        // The same exception object is rethrown to the caller and also handed to the host,
        // together with the full URL.
        assertTrue(thrown is IOException)
        assertSame(thrown, host.apiExceptions.single().throwable)
        assertEquals(url, host.apiExceptions.single().requestBodyMap["url"])
        // The SDK's client config is removed so that later tests do not reuse the one pointing at
        // the closed port.
        NetworkConfigHolder.configs.remove("QuickDelivery")
    }
}
