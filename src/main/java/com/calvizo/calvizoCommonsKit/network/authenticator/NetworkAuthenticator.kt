/*
 * An OkHttp interceptor that fetches a token for each request and sets it as the access_token
 * header.
 */
package com.calvizo.calvizoCommonsKit.network.authenticator

import com.daldelia.quickdelivery.QuickDeliveryLib
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request with the user's access token, which the host supplies. */
class NetworkAuthenticator : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp call thread until the suspending getAccessToken returns; a
        // null or empty token sends the request unchanged.
        val token = runBlocking { QuickDeliveryLib.quickDeliverySDKCallback.getAccessToken() }
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("access_token", token).build()
        return chain.proceed(request)
    }
}
