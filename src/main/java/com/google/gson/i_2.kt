package com.google.gson

/**
 * App code that the shrinker moved into Gson's package: writes one [T] as a JSON object, handing
 * nested values to the [h_2] context.
 */
interface i_2<T> {
    fun a(item: T, context: h_2?): JsonObject
}
