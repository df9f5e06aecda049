package com.google.gson

/**
 * App code that the shrinker moved into Gson's package: what a serializer hands a nested value to
 * when it writes an object (the order serializers' context).
 */
interface SerializationContext {
    /** The JSON form of [src]. */
    fun serialize(src: Any?): JsonElement
}
