package com.zomato.commons.network

import com.google.gson.Gson
import com.zomato.commons.network.utils.AdapterFactoryTypes

/**
 * One Gson per adapter set and client tag, shared by every parse and serialize call of that client.
 */
object BaseGsonParser {
    private val parsers = HashMap<String, Gson>()

    @JvmStatic
    @Synchronized
    fun getGson(type: AdapterFactoryTypes, tag: String): Gson =
        parsers.getOrPut("$type/$tag") { Gson() }

    /**
     * Null when the json is null or does not parse into the class.
     */
    @JvmStatic
    fun <T> parseJson(clazz: Class<T>?, json: String?, tag: String): T? {
        if (clazz == null || json == null) return null
        return try {
            getGson(AdapterFactoryTypes.APP, tag).fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun convertObjectToJsonString(obj: Any?, tag: String): String? =
        obj?.let { getGson(AdapterFactoryTypes.APP, tag).toJson(it) }
}
