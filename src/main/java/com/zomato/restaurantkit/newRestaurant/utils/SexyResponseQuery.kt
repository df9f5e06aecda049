package com.zomato.restaurantkit.newRestaurant.utils

/**
 * One cached answer: its key, the kind of object it holds, how long it lives (seconds, -1 for ever),
 * when it was stored, and the object itself serialized as Base64 text.
 */
class SexyResponseQuery(
    private val key: String?,
    private val objectType: String?,
    private val ttl: Long,
    private val timestamp: Long,
    private val expiry: Long,
    private val serialized: String?,
) {
    fun getKey(): String? = key

    fun getObjectType(): String? = objectType

    fun getTtl(): Long = ttl

    fun getTimestamp(): Long = timestamp

    fun getExpiry(): Long = expiry

    fun getSerialized(): String? = serialized

    /** The serialized object's bytes. */
    fun getData(): ByteArray = android.util.Base64.decode(serialized.orEmpty(), android.util.Base64.DEFAULT)
}
