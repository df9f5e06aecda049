package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment

/**
 * A screen that hands its components (listeners, view models, helpers) to its child fragments by
 * type, optionally for a model key.
 */
interface ComponentProvider {
    fun <T> get(clazz: Class<T>): T?
    fun <T> get(clazz: Class<T>, modelKey: Any?): T?
}

/** What a fragment is asked for ([clazz]) from above it: its parent fragment, then its activity, each itself a [clazz] or providing one. */
fun <T> Fragment.findInParents(clazz: Class<T>): T? {
    for (parent in listOf<Any?>(parentFragment, activity)) {
        if (parent == null) continue
        if (clazz.isInstance(parent)) return clazz.cast(parent)
        if (parent is ComponentProvider) parent.get(clazz)?.let { return it }
    }
    return null
}
