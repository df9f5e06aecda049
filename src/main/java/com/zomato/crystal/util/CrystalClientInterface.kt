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
}
