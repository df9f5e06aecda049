package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkPreferencesProvider
import com.zomato.commons.network.utils.AdapterFactoryTypes
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of each network client (tag, e.g. "Zomato"): one Retrofit per
 * client, on the client's base URL from [NetworkConfigHolder], parsing with the client's Gson and
 * sending its user agent and API key when they are set.
 */
object RetrofitHelper {

    private val retrofits = ConcurrentHashMap<String, Retrofit>()
    private val clients = ConcurrentHashMap<String, OkHttpClient>()

    /** The HTTP client of a network client (tag), for requests built by hand. */
    @JvmStatic
    fun getClient(tag: String): OkHttpClient = clients.getOrPut(tag) { client(tag) }

    private fun client(tag: String): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val config = NetworkConfigHolder.getNetworkConfig(tag)
            val request = chain.request().newBuilder().apply {
                config.userAgent?.let { header("User-Agent", it) }
                config.apiKey?.let { header("X-Zomato-API-Key", it) }
            }.build()
            chain.proceed(request)
        }
        .apply { NetworkConfigHolder.getNetworkConfig(tag).preferencesProvider?.let { applyPreferences(this, it) } }
        .build()

    /** A client registered with its module's preferences gets their timeouts and interceptors. */
    private fun applyPreferences(builder: OkHttpClient.Builder, preferences: NetworkPreferencesProvider) {
        builder.connectTimeout(preferences.getConnectTimeout(), TimeUnit.SECONDS)
            .readTimeout(preferences.getReadTimeout(), TimeUnit.SECONDS)
            .writeTimeout(preferences.getWriteTimeout(), TimeUnit.SECONDS)
            .callTimeout(preferences.getCallTimeout(), TimeUnit.SECONDS)
        preferences.getInterceptors().forEach { builder.addInterceptor(it) }
        preferences.getNetworkInterceptors()?.filterNotNull()?.forEach { builder.addNetworkInterceptor(it) }
    }

    private fun retrofit(tag: String): Retrofit = retrofits.getOrPut(tag) {
        val baseUrl = NetworkConfigHolder.getBaseUrl(tag).let { if (it.endsWith("/")) it else "$it/" }
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client(tag))
            .addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)))
            // As on a device: enqueued calls answer on the main thread (Retrofit only does it by itself on Dalvik).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    @JvmStatic
    fun <S> createService(serviceClass: Class<S>, tag: String): S = retrofit(tag).create(serviceClass)

    @JvmStatic
    fun <S> buildService(serviceClass: Class<S>, tag: String): S = createService(serviceClass, tag)

    /** Drops the client's built Retrofit, so services made after its config changed use the new one. */
    @JvmStatic
    fun invalidate(tag: String) {
        retrofits.remove(tag)
        clients.remove(tag)
    }
}
