package com.library.zomato.ordering.searchv14.source

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

/** The base of the search API's listings: how the postback params of their pages are read. */
abstract class BaseSearchResultsRepoImpl : BaseSearchResultsRepo {

    companion object {
        /**
         * The postback params of a page as a map: a JSON object, or a map written out as text ("{a=1, b=3}"), which
         * the lenient reader takes too. None, or text that is neither, gives an empty map.
         */
        @JvmStatic
        fun getParamsMap(postbackParams: String?): Map<String, Any?> {
            if (postbackParams.isNullOrBlank()) return emptyMap()
            return try {
                NetworkKit.getGson2().fromJson<LinkedHashMap<String, Any?>>(
                    postbackParams, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type
                ) ?: emptyMap()
            } catch (e: JsonParseException) {
                emptyMap()
            }
        }
    }
}
