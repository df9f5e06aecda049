package com.zomato.notifications.utils

import org.json.JSONObject

object PayloadUtils {

    /**
     * Tracking extras travel inside intents as one JSON string.
     */
    object Serializer {
        fun serialize(map: Map<String, String>): String = JSONObject(map).toString()

        fun deserialize(json: String?): Map<String, String> {
            if (json.isNullOrEmpty()) return emptyMap()
            return try {
                val obj = JSONObject(json)
                obj.keys().asSequence().associateWith { obj.optString(it) }
            } catch (e: Exception) {
                emptyMap()
            }
        }
    }
}
