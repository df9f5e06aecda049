package com.zomato.ui.atomiclib.utils

import android.app.Activity
import java.net.URLEncoder

object AtomicUtils {

    @JvmStatic
    fun closeActivity(activity: Activity?) = ActivityUtils.closeActivity(activity)

    /**
     * [params] appended to the query string [query] ("a=1" with b=2 gives "a=1&b=2"), values URL-encoded;
     * null when there is nothing to give back.
     */
    @JvmStatic
    fun addQueryParams(query: String?, params: Map<String, String>?): String? {
        val added = params?.entries?.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        return listOfNotNull(query?.takeIf { it.isNotEmpty() }, added?.takeIf { it.isNotEmpty() })
            .takeIf { it.isNotEmpty() }?.joinToString("&")
    }
}
