package com.google.gson

/**
 * App code that the shrinker moved into Gson's package: writes one [T] as a JSON object, handing
 * nested values to the [SerializationContext].
 */
interface JsonObjectSerializer<T> {
    fun serialize(item: T, context: SerializationContext?): JsonObject
}
