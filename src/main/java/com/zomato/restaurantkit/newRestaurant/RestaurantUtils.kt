package com.zomato.restaurantkit.newRestaurant

import okhttp3.FormBody

/** Helpers of the restaurant page's requests. */
object RestaurantUtils {

    /** A form body holding each of [params] (none when null), for the caller to add more fields to. */
    @JvmStatic
    fun getFormBodyBuilder(params: Map<String, String>?): FormBody.Builder = FormBody.Builder().apply {
        params?.forEach { (name, value) -> add(name, value) }
    }
}
