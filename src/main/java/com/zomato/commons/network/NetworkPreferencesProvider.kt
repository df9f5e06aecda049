/*
 * NetworkInitializer copies getVersionCode into the client's config when the client is registered.
 * RetrofitHelper reads the four timeouts and both interceptor lists once, when it builds the
 * client. RequestHeaderHelper copies getHeaders onto requests built by hand.
 */
package com.zomato.commons.network

import android.util.Pair
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * A client's network settings, supplied by the module that owns the client: headers sent with
 * every request, interceptors, timeouts (seconds), base URLs and identity.
 */
interface NetworkPreferencesProvider {
    fun isBypassCdn(): Boolean
    fun setBypassCdn(bypassCdn: Boolean)
    fun getS2sToken(): String
    fun getBulkBaseUrl(): String
    fun getDevBaseUrl(): String
    fun getTestBaseUrl(): String
    fun getUploadBaseUrl(): String
    /**
     * Added in list order, after the user-agent and API-key interceptor. Null entries are not
     * allowed here, whereas RetrofitHelper drops the nulls from the network interceptors.
     */
    fun getInterceptors(): MutableList<Interceptor>
    fun getNetworkInterceptors(): MutableList<Interceptor?>?
    fun getConverterFactories(): MutableList<Converter.Factory?>?
    fun getCallAdapterFactories(): MutableList<CallAdapter.Factory?>?
    fun useDefaultUserAgent(): Boolean
    /**
     * The built client keeps this value; a new value applies only after RetrofitHelper.invalidate
     * drops that client.
     */
    fun getConnectTimeout(): Long
    fun getReadTimeout(): Long
    fun getWriteTimeout(): Long
    fun getCallTimeout(): Long
    fun isDebug(): Boolean
    fun getSessionRefreshFlag(): AtomicBoolean
    fun getAuthRefreshFlag(): AtomicBoolean
    fun isCacheDisabled(): Boolean
    fun getForceServerValue(): String
    fun getClientName(): String
    fun getVersionName(): String
    fun getVersionCode(): Int
    fun getAppVersion(): Int
    /**
     * Each entry is set with header(), which replaces any header of the same name already on the
     * builder.
     */
    fun getHeaders(): HashMap<String, String>
    fun saveCookie(cookieValue: String)
    fun getCallbackThreadName(): String
    fun getCacheDir(): String
    fun getMemoryCacheSize(): Int
    fun isTableHeaderNeeded(): Boolean
    fun getUploadTypeInfo(): Pair<String, String>
}
