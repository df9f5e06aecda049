package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.lib.snippets.ActionItemDataTypeAdapterFactory
import com.zomato.ui.lib.snippets.SnippetResponseDataTypeAdapterFactory

/**
 * One Gson per adapter set and client tag, shared by every parse and serialize call of that client.
 * The app's set parses each snippet's data, and each click action's data, into the class of its type.
 */
object BaseGsonParser {
    private val parsers = HashMap<String, Gson>()

    @JvmStatic
    @Synchronized
    fun getGson(type: AdapterFactoryTypes, tag: String): Gson =
        parsers.getOrPut("$type/$tag") { GsonBuilder().registerTypeAdapterFactory(SnippetResponseDataTypeAdapterFactory)
            .registerTypeAdapterFactory(ActionItemDataTypeAdapterFactory).create() }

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
