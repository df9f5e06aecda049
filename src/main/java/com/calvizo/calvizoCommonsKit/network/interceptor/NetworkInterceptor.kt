/*
 * An OkHttp interceptor used through one shared instance; the private constructor makes the
 * companion's instance the only one.
 */
package com.calvizo.calvizoCommonsKit.network.interceptor

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.network.NetworkPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the SDK's common headers on every request and keeps the cookies the server sets, which
 * NetworkPreferences sends back as the Cookie header.
 */
class NetworkInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        NetworkPreferences().getHeaders().forEach { (name, value) -> builder.header(name, value) }
        val request = builder.build()
        val response = chain.proceed(request)
        // Only the name=value part before the first ';' of each Set-Cookie is kept, dropping
        // attributes such as Path.
        val cookies = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (cookies.isNotEmpty()) {
            // Cookies sent with the request are merged by name with the new ones; a new value wins
            // but keeps the old position. For example, sent "a=1; b=2" plus Set-Cookie "b=3;
            // Path=/" stores "a=1; b=3".
            val merged = LinkedHashMap<String, String>()
            request.header("Cookie")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }
                ?.forEach { merged[it.substringBefore('=').trim()] = it }
            cookies.forEach { merged[it.substringBefore('=').trim()] = it.trim() }
            PreferencesHolder.putString("Cookie", merged.values.joinToString("; "))
        }
        return response
    }

    companion object {
        @JvmStatic
        val instance = NetworkInterceptor()
    }
}
