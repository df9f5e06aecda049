package com.calvizo.calvizoCommonsKit.network.authenticator

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Identifies the host app to the server with the secret it registered. */
class NetworkAuthKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val secret = HostAppUtils.hostAppConfig?.secret
        val request = if (secret.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("auth_key", secret).build()
        return chain.proceed(request)
    }
}
