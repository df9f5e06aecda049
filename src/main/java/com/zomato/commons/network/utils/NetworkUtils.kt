/*
 * Gathers the request parameters the API calls share, reads the device's connectivity, parses
 * query strings and JSON params, checks whether a URL's host belongs to a client's domain, and
 * opens response bodies. getVersionMap builds the base map, getCommonParams adds network_type from
 * getNetworkState, and getUrlParams turns that map into a query string. Several methods only
 * delegate to another under a second name. Nothing is cached: each call reads the system services
 * and the locale again.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.google.gson.JsonParser
import com.zomato.commons.helpers.ResourceUtils
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.zip.GZIPInputStream

/**
 * Connectivity checks, the common request parameters (app version, OS, language) and query
 * string helpers.
 */
object NetworkUtils {

    /**
     * The as? cast gives null, not an exception, when the service is missing or of another type.
     */
    private fun connectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Returns null if the manager, the active network or its capabilities are absent.
     */
    private fun activeCapabilities(context: Context): NetworkCapabilities? {
        val manager = connectivityManager(context) ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context? = ResourceUtils.applicationContext): Boolean {
        // A null context or a missing manager counts as no network.
        val manager = context?.let { connectivityManager(it) } ?: return false
        // A null activeNetworkInfo compares unequal to true, so it also yields false.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isOffline(context: Context?): Boolean = !isNetworkAvailable(context)

    /** "wifi", "cellular", "ethernet", "other" or "none" for the active network of [context]. */
    @JvmStatic
    fun getNetworkState(context: Context?): String {
        // Checking availability first makes a disconnected device report "none" even if stale
        // capabilities remain.
        if (context == null || !isNetworkAvailable(context)) return "none"
        val capabilities = activeCapabilities(context)
        @Suppress("DEPRECATION")
        return when {
            // The order of the branches decides ties: a network with both Wi-Fi and cellular
            // transports reports "wifi".
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "cellular"
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "ethernet"
            // This legacy type lookup runs only when the capabilities are null or show none of the
            // three transports.
            connectivityManager(context)?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            connectivityManager(context)?.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE -> "cellular"
            else -> "other"
        }
    }

    @JvmStatic
    fun getNetworkType(): String = getNetworkState(ResourceUtils.applicationContext)

    /** The app and device versions every API call carries. */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val context = ResourceUtils.applicationContext
        try {
            // getPackageInfo can throw. The catch then leaves app_version empty and omits
            // app_version_code.
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            map["app_version"] = info.versionName ?: ""
            @Suppress("DEPRECATION")
            map["app_version_code"] = info.versionCode.toString()
        } catch (e: Exception) {
            map["app_version"] = ""
        }
        map["android_version"] = Build.VERSION.SDK_INT.toString()
        map["device_name"] = Build.MANUFACTURER + " " + Build.MODEL
        map["lang"] = Locale.getDefault().language
        return map
    }

    @JvmStatic
    fun getCommonParams(): HashMap<String, String> = getVersionMap().apply {
        // network_type is read on every call, so the map always reflects the current connection.
        put("network_type", getNetworkType())
    }

    @JvmStatic
    fun getDefaultParams(): HashMap<String, String> = getCommonParams()

    /** The common params as a query string, "k1=v1&k2=v2" (values URL-encoded). */
    @JvmStatic
    fun getUrlParams(): String = getCommonParams().entries.joinToString("&") { (key, value) ->
        key + "=" + URLEncoder.encode(value, "UTF-8")
    }

    @JvmStatic
    fun getQueryParams(): String = getUrlParams()

    /** Splits "a=1&b=2" (a leading "?" or a full URL's query allowed) into its decoded pairs. */
    @JvmStatic
    fun getQueryMap(query: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (query.isNullOrBlank()) return map
        val queryPart = if (query.contains("?")) query.substringAfter("?") else query
        // Empty segments such as the middle of "a=1&&b=2" are skipped.
        queryPart.split("&").forEach { pair ->
            if (pair.isEmpty()) return@forEach
            // The key is the text before the first "=", and the value is everything after it.
            // "a=b=c" gives a to "b=c", and "flag" gives flag to "". A repeated key keeps its last
            // value, and an empty key is dropped.
            val key = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
            val value = if (pair.contains("=")) URLDecoder.decode(pair.substringAfter("="), "UTF-8") else ""
            if (key.isNotEmpty()) map[key] = value
        }
        return map
    }

    @JvmStatic
    fun parseQueryParams(query: String?): HashMap<String, String> = getQueryMap(query)

    /**
     * Query params handed over in an intent: a JSON object ("{...}") or a query string.
     * Throws on malformed JSON.
     */
    @JvmStatic
    fun getQueryParamsMap(params: String?): HashMap<String?, Any?> {
        val map = HashMap<String?, Any?>()
        if (params.isNullOrBlank()) return map
        // A leading "{" selects JSON. Primitives become strings, arrays and objects become their
        // JSON text, and JSON null becomes null. asJsonObject throws for JSON that is not an
        // object.
        if (params.trim().startsWith("{")) {
            JsonParser.parseString(params).asJsonObject.entrySet().forEach { (key, value) ->
                map[key] = if (value.isJsonNull) null else if (value.isJsonPrimitive) value.asString else value.toString()
            }
        } else {
            map.putAll(getQueryMap(params))
        }
        return map
    }

    /** Whether [url] points at the client's own domain (for "Zomato": zomato.com and its subdomains). */
    @JvmStatic
    fun isTrusted(clientName: String, url: String?): Boolean {
        // A null URL or a URL without a host returns false.
        val host = url?.let { Uri.parse(it).host }?.lowercase(Locale.ROOT) ?: return false
        val domain = clientName.lowercase(Locale.ROOT) + ".com"
        // The dot before the domain is required. For "Zomato", "m.zomato.com" matches but
        // "notzomato.com" does not.
        return host == domain || host.endsWith(".$domain")
    }

    /** The body of [response], un-gzipped when the server sent it gzip-encoded. */
    @JvmStatic
    fun getResponseStream(response: Response?): InputStream {
        // A null response or a null body throws IOException rather than returning an empty stream.
        val body = response?.body ?: throw IOException("No response body")
        val stream = body.byteStream()
        // The header match ignores case. Any other encoding returns the raw stream.
        return if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) GZIPInputStream(stream) else stream
    }

    @JvmStatic
    fun getInputStream(response: Response?): InputStream = getResponseStream(response)

    /** Java-serializes [obj] into a Base64 string, for caching. */
    @JvmStatic
    fun serializeObject(obj: Any?): String {
        val bytes = ByteArrayOutputStream()
        // use closes and flushes the object stream before toByteArray reads the bytes. A
        // non-serializable obj makes writeObject throw.
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        // Base64.DEFAULT wraps long output with line breaks.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }
}
