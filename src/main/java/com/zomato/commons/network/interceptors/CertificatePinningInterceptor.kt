/*
 * Each request's host goes to PinningHelper on a background thread while the calling thread waits
 * on a one-count latch. The request goes out once the check has run or the wait has timed out.
 */
package com.zomato.commons.network.interceptors

import android.content.Context
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.zomato.commons.network.certificatePinning.PinningHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Holds each request until [PinningHelper] has seen its host (at most a few seconds), then sends it. */
class CertificatePinningInterceptor(val pinningContext: Context) : Interceptor {

    /**
     * One thread serves every request of this interceptor, so checks run one after another and a
     * slow one delays the rest.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val latch = CountDownLatch(1)
        executor.execute {
            PinningHelper.verifyPins(pinningContext, latch, request.url.host, NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING, PinningMechanism.NORMAL_FLOW)
        }
        // The result of await is not read, so the request proceeds after five seconds whether or
        // not the latch was released.
        latch.await(5, TimeUnit.SECONDS)
        return chain.proceed(request)
    }
}
