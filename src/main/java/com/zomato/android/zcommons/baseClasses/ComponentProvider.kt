package com.zomato.android.zcommons.baseClasses

/**
 * A screen that hands its components (listeners, view models, helpers) to its child fragments by
 * type, optionally for a model key.
 */
interface ComponentProvider {
    fun <T> get(clazz: Class<T>): T?
    fun <T> get(clazz: Class<T>, modelKey: Any?): T?
}
