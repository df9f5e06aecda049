package com.zomato.commons.helpers

/** Null-safe checks and index-safe reads on lists and collections. */
object ListUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getItemAt(index, list)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = getItemAt(index, list)
}

/** The name some callers give [ListUtils]. */
typealias ListHelper = ListUtils
