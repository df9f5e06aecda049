package com.zomato.ui.atomiclib.utils

/** Index-safe list reads: null for a null list or an index out of range. */
object ListUtils {
    @JvmStatic fun <T> getSafely(index: Int?, list: List<T>?): T? = ListUtils2.getSafely(index, list)
    @JvmStatic fun <T> getItemOrNull(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getOrNull(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> tryGet(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItemAtIndex(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItemSafe(index: Int?, list: List<T>?): T? = getSafely(index, list)
    @JvmStatic fun <T> getItemAt(index: Int?, list: List<T>?): T? = getSafely(index, list)

    /** [template] with each "{key}" replaced by its value. */
    @JvmStatic fun fillPlaceholders(template: String, values: Map<String, String?>): String = ListUtils2.formatTemplate(template, values) ?: template

    /** Whether [list] is null or holds nothing. */
    @JvmStatic fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic fun finishActivity(activity: android.app.Activity?) = ListUtils2.finishActivity(activity)
}

/** The item of [list] at [index], or null for a null list or an index out of range. */
fun <T> getItemOrNull(index: Int?, list: List<T>?): T? = ListUtils.getSafely(index, list)
/** The item at [index] of [list]; null for a null list or an index out of range. */
fun <T> getItemAtIndex(index: Int?, list: List<T>?): T? = ListUtils.getSafely(index, list)
