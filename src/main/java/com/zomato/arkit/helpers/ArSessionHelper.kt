package com.zomato.arkit.helpers

import com.zomato.commons.logging.AppLogger
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/** The AR session's model files: each model's file, fetched once and kept by model id and url. */
class ArSessionHelper {

    private val models = ConcurrentHashMap<String, ByteArray>()

    private fun key(url: String?, id: String?) = "$id|$url"

    /** The model file fetched for [url] and [id], or null when it has not been fetched. */
    fun getModel(url: String?, id: String?): ByteArray? = models[key(url, id)]

    /** Fetches the model file at [url] (call off the main thread); a failed fetch is logged and left out. */
    fun preloadModel(url: String?, id: String?) {
        if (url.isNullOrEmpty() || models.containsKey(key(url, id))) return
        try {
            models[key(url, id)] = URL(url).readBytes()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
