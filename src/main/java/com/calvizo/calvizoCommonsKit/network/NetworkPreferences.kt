/*
 * Supplies the shared network layer with its settings through NetworkPreferencesProvider. Most
 * methods return fixed values: equal timeouts, fixed base URLs, null factory lists and false
 * flags. The parts that change are in two methods. getHeaders builds a new map on each call from
 * host app config, screen info, stored preferences and location. getInterceptors puts the host
 * interceptors first, then the kit's own, and in debuggable builds a logger loaded by reflection.
 * The class keeps no state of its own, and setBypassCdn and saveCookie do nothing.
 */
package com.calvizo.calvizoCommonsKit.network

import android.content.Context
import android.util.Pair
import androidx.camera.core.impl.utils.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.network.authenticator.NetworkAuthKeyInterceptor
import com.calvizo.calvizoCommonsKit.network.authenticator.NetworkAuthenticator
import com.calvizo.calvizoCommonsKit.network.constants.NetworkConstants2
import com.calvizo.calvizoCommonsKit.network.interceptor.NetworkInterceptor
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.ScreenInfo2
import com.zomato.commons.network.NetworkPreferencesProvider
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkPreferences : NetworkPreferencesProvider {

    override fun isBypassCdn(): Boolean {
        return false
    }

    override fun getS2sToken(): String {
        return ""
    }

    override fun getBulkBaseUrl(): String {
        return NetworkConstants2.bulkBaseUrl
    }

    override fun getNetworkInterceptors(): MutableList<Interceptor?>? {
        return null
    }

    override fun getConverterFactories(): MutableList<Converter.Factory?>? {
        return null
    }

    override fun getCallAdapterFactories(): MutableList<CallAdapter.Factory?>? {
        return null
    }

    override fun useDefaultUserAgent(): Boolean {
        return false
    }

    /**
     * All four timeouts return 30, and the client that reads them decides the unit.
     */
    override fun getConnectTimeout(): Long {
        return 30
    }

    override fun getReadTimeout(): Long {
        return 30
    }

    override fun getWriteTimeout(): Long {
        return 30
    }

    override fun getCallTimeout(): Long {
        return 30
    }

    override fun setBypassCdn(bypassCdn: Boolean) {
        // No-op
    }

    override fun getDevBaseUrl(): String {
        return "https://api.example/"
    }

    override fun isDebug(): Boolean {
        return NetworkConstants2.isDebug
    }

    /**
     * A new AtomicBoolean is made on each call, so a flag set through one returned object is not
     * seen by the next caller; getAuthRefreshFlag behaves the same way.
     */
    override fun getSessionRefreshFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getAuthRefreshFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun isCacheDisabled(): Boolean {
        return false
    }

    override fun getForceServerValue(): String {
        return "forceserver"
    }

    override fun getClientName(): String {
        return "quick_delivery_sdk_android"
    }

    /**
     * If the host config or its appVersion is null, this returns an empty string; getVersionCode
     * and getAppVersion return 0 in the same case.
     */
    override fun getVersionName(): String {
        return HostAppUtils.hostAppConfig?.appVersion?.name ?: ""
    }

    override fun getVersionCode(): Int {
        return HostAppUtils.hostAppConfig?.versionCode ?: 0
    }

    /**
     * Optional headers are added only when their source is present, so the key set can differ
     * between calls; the Accept, Content-Type, lat, lon and SDK keys are always added.
     */
    override fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()

        HostAppUtils.hostAppConfig?.versionCode?.let { headers["app_version"] = it.toString() }
        HostAppUtils.hostAppConfig?.appVersion?.let { headers["version_name"] = it.name }
        HostAppUtils.hostAppConfig?.rnBundleVersion?.let { headers["rn_bundle_version"] = it.code.toString() }
        headers["app_client"] = "consumer_android"
        headers["app_api_version"] = NetworkConstants2.grocerApiVersion
        ScreenInfo2.screenDensity?.let { headers["screen_density"] = it }
        headers["screen_density_num"] = ScreenInfo2.screenDensityNum.toString()

        val preferencesManager = PreferencesHolder.preferencesManager
        // Reading with an empty-string default and then takeIf means that a missing or empty
        // stored value leaves the header out; for example, an empty android_id sends no device_id.
        preferencesManager.getString("android_id", "").takeIf { it.isNotEmpty() }?.let {
            headers["device_id"] = it
        }
        preferencesManager.getString("registration_id", "").takeIf { it.isNotEmpty() }?.let {
            headers["registration_id"] = it
        }
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        // getLatLong is called once for lat and once for lon, so each value comes from its own
        // call.
        headers["lat"] = AddressUtils.getLatLong().latitude.toString()
        headers["lon"] = AddressUtils.getLatLong().longitude.toString()
        headers["qd_sdk_request"] = "true"
        headers["qd_sdk_version"] = "1"
        HostAppUtils.getHostAppType()?.type?.let {
            headers["host_app"] = it
        }
        HostAppUtils.hostAppConfig?.flavor?.flavor?.let { flavor ->
            // Unknown flavors fall back to OTHERS
            val shouldSend = HostAppFlavor.values().find { it.flavor == flavor } ?: HostAppFlavor.OTHERS
            // The raw flavor string is sent, not the enum name. Whether it is sent depends only on
            // sendToHeader of the matched entry, or of OTHERS when nothing matches.
            if (shouldSend.sendToHeader) {
                headers["app_flavor"] = flavor
            }
        }

        // saveCookie ignores its input, so this stored preference is the only source of the Cookie
        // header here.
        PreferencesHolder.preferencesManager.getString("Cookie", "").takeIf { it.isNotEmpty() }?.let {
            headers["Cookie"] = it
        }

        return headers
    }

    override fun saveCookie(cookieValue: String) {
        // No-op
    }

    override fun getTestBaseUrl(): String {
        return "https://api.example/"
    }

    override fun getUploadBaseUrl(): String {
        return "https://api.example/"
    }

    override fun getCallbackThreadName(): String {
        return "aa101"
    }

    override fun getCacheDir(): String {
        return ""
    }

    override fun getAppVersion(): Int {
        return HostAppUtils.hostAppConfig?.versionCode ?: 0
    }

    override fun getMemoryCacheSize(): Int {
        return 3
    }

    override fun isTableHeaderNeeded(): Boolean {
        return NetworkConstants2.networkDefaultIsTableHeaderNeeded
    }

    override fun getUploadTypeInfo(): Pair<String, String> {
        return Pair("", "")
    }

    /**
     * The order is the host interceptors, then the shared NetworkInterceptor instance, then a new
     * NetworkAuthenticator and a new NetworkAuthKeyInterceptor on each call, with the logger last
     * if one is present.
     */
    override fun getInterceptors(): MutableList<Interceptor> {
        val commonInterceptor = mutableListOf<Interceptor>()

        commonInterceptor.addAll(CommonsKitConfig.hostInterceptors)
        commonInterceptor.add(NetworkInterceptor.instance)
        commonInterceptor.add(NetworkAuthenticator())
        commonInterceptor.add(NetworkAuthKeyInterceptor())

        if (HostAppUtils.isDebuggable()) {
            val context = CommonsKitConfig.appContext
            // A null result, when the class is missing or reflection fails, simply adds no logger.
            val logInterceptor: Interceptor? = getNetworkLogger(context)
            logInterceptor?.let { commonInterceptor.add(it) }
        }
        return commonInterceptor
    }

    /**
     * Loads the network logger through reflection, if it is available.
     */
    private fun getNetworkLogger(context: Context?): Interceptor? {
        var logInterceptor: Interceptor? = null
        // This check repeats the one in getInterceptors, so the method returns null by itself in
        // non-debuggable builds.
        if (HostAppUtils.isDebuggable()) {
            try {
                // The class is looked up by name, so a build without it still runs and takes the
                // ClassNotFoundException branch.
                val clsNetworkLogger = Class.forName("com.calvizo.calvizoCommonsKit.network.NetworkLogger")
                val getNetworkLogger: Method =
                        clsNetworkLogger.getMethod("getNetworkLoggerInstance", Context::class.java)
                // The null receiver makes this a static call on getNetworkLoggerInstance, and its
                // result is cast to Interceptor.
                logInterceptor = getNetworkLogger.invoke(null, context) as Interceptor?
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return logInterceptor
    }
}
