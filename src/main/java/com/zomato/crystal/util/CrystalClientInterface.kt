package com.zomato.crystal.util

import com.google.gson.Gson

/** What the app hands the order-tracking SDK: how the SDK's responses are read. */
interface CrystalClientInterface {

    /** Reads a JSON string into the given class. */
    fun interface JsonParser {
        fun fromJson(clazz: Class<*>, json: String?): Any?
    }

    val jsonParser: JsonParser
        get() = JsonParser { clazz, json -> Gson().fromJson(json, clazz) }

    /** The serializer the SDK writes its cached data with. */
    val gson: Gson
        get() = com.zomato.crystal.init.OrderTrackingSDK.getJsonSerializer()

    /**
     * Keeps an order in progress ([orderId], shown as [title] with the restaurant's image) in the app's
     * active-orders cache, with what to show of it offline ([offlineData], JSON) when there is any.
     */
    fun addOrder(title: String?, orderId: String, offlineData: String?, resImageUrl: String?)
}
