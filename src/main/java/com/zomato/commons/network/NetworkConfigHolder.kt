package com.zomato.commons.network

import com.zomato.commons.logging.AppLogger

/**
 * The network settings of each client (keyed by its tag, e.g. "Zomato"): the server's base URL and
 * what every request carries. A client that nobody registered gets the default server, whose base
 * URL is the "zomato.base_url" setting (a system property), or this machine's port 8080.
 */
object NetworkConfigHolder {
    const val BASE_URL_SETTING = "zomato.base_url"

    class NetworkConfig(var baseUrl: String) {
        var cdnBaseUrl: String? = null
        var apiKey: String? = null
        var environment: String = "production"
        var versionCode: Int = 0
        var uuid: String? = null
        var userAgent: String? = null
        /** The owning module's headers, interceptors and timeouts (NetworkInitializer registers it). */
        var preferencesProvider: NetworkPreferencesProvider? = null
    }

    @JvmField
    val configs = HashMap<String, NetworkConfig>()

    @JvmStatic
    fun defaultBaseUrl(): String = System.getProperty(BASE_URL_SETTING) ?: "http://localhost:8080/"

    @JvmStatic
    @Synchronized
    fun getNetworkConfig(tag: String): NetworkConfig =
        configs.getOrPut(tag) { NetworkConfig(defaultBaseUrl()) }

    @JvmStatic
    fun getBaseUrl(tag: String): String = getNetworkConfig(tag).baseUrl

    /** Where network code reports an exception it caught and goes on from. */
    fun interface ExceptionLogger {
        fun logAndPrintException(e: Throwable)
    }

    /** Prints the exception and logs it to the app's log; the host may set its own. */
    @JvmField
    var logger: ExceptionLogger = ExceptionLogger { e ->
        e.printStackTrace()
        AppLogger.logException(e)
    }
}
