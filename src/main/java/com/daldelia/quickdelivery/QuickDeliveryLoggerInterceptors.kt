/*
 * Watches each HTTP call made through this OkHttp interceptor and reports failures to the host.
 * Transport exceptions are always reported, while error responses are reported only from one fixed
 * host and only when ApiErrorUtils agrees.
 */
package com.daldelia.quickdelivery

import com.calvizo.calvizoCommonsKit.utils.ApiErrorUtils
import com.daldelia.quickdelivery.base.init.ApiExceptionData
import okhttp3.Interceptor
import okhttp3.Response

class QuickDeliveryLoggerInterceptors : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().let { request ->

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Reported with no response, then rethrown so the caller still sees the failure.
            reportException(chain, null, e)
            throw e
        }
        // The host match is case-sensitive. Codes above 300 qualify, so 300 itself is not reported
        // but 301 is.
        if (request.url.host.equals("api2.shop.example", false) && response.code > 300 &&
            ApiErrorUtils.shouldReport(request, response)) {
            reportException(chain, response, null)
        }
        response
    }

    companion object {
        private fun reportException(
            chain: Interceptor.Chain,
            response: Response?,
            e: Throwable?
        ) {
            // Missing details become an empty map.
            val requestBodyMap = ApiErrorUtils.getErrorDetails(chain.request(), response)
            QuickDeliveryLib.quickDeliverySDKCallback.onApiException(
                ApiExceptionData(
                    requestBodyMap ?: mapOf(),
                    e
                )
            )
        }
    }
}
