package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigFetchCallback
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * App config fetch: the ordering config is asked of the backend with the app's version map and
 * handed to the caller's callback; values meant for newer app versions are not sent.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigFetchTest {

    @Test
    fun fetchedConfigReachesTheCallback() {
        StubServer.start()
        var response: AppConfigResponse? = null
        var failure: Throwable? = null
        var done = false
        O2AppConfigImpl().fetchAppConfig(object : AppConfigFetchCallback {
            override fun onSuccess(response2: AppConfigResponse) {
                response = response2
                done = true
            }

            override fun onFailure(throwable: Throwable?) {
                failure = throwable
                done = true
            }
        })
        awaitUntil { done }

        assertNull(failure)
        assertEquals("success", response!!.status)
        assertEquals(setOf("cart_instructions_enabled", "max_saved_carts"), response!!.config!!.keys)
        assertEquals(true, response!!.config!!["cart_instructions_enabled"])
    }
}
