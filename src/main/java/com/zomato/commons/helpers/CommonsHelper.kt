package com.zomato.commons.helpers

import android.os.Bundle

/** Null-safe string, list and bundle helpers shared across the app. */
object CommonsHelper {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemAtOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = safeGet(index, list)

    /** [text], or "" when it is null. */
    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun nonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun getSafeString(text: String?): String = text ?: ""

    @JvmStatic
    fun safeString(text: String?): String = text ?: ""

    /** The string form of [value], "" for null. */
    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun asString(value: Any?): String = toSafeString(value)

    @JvmStatic
    fun stringify(value: Any?): String = toSafeString(value)

    @JvmStatic
    fun booleanToString(value: Boolean): String = value.toString()

    /** The map's entries as string extras of a Bundle; null values are kept as null strings. */
    @JvmStatic
    fun toBundle(map: Map<String, *>?): Bundle {
        val bundle = Bundle()
        map?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        return bundle
    }

    /** A url without a scheme gets https; blank gives null. */
    @JvmStatic
    fun formatUrl(url: String?): String? {
        val trimmed = url?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return if (trimmed.contains("://")) trimmed else "https://$trimmed"
    }

    /** A title as shown: trimmed, first letter in capitals, never null. */
    @JvmStatic
    fun formatTitle(title: String?): String = title?.trim()?.replaceFirstChar { it.uppercaseChar() } ?: ""
}
