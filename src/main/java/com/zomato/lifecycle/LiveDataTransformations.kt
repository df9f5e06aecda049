package com.zomato.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

/**
 * Derived LiveData: the mapping runs on the main thread for each value of source while the result
 * is observed.
 */
object LiveDataTransformations {

    /** The mapping may give null (no value yet), as with the platform's Transformations.map, whose result is a MediatorLiveData. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y?): MediatorLiveData<Y> = source.map(mapFunction) as MediatorLiveData<Y>

    /** The same with an androidx Function (e.g. the app's shared mapping dispatchers). */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: androidx.arch.core.util.Function<in X, out Y>): MediatorLiveData<Y> =
        map(source) { value: X -> mapFunction.apply(value) }
}
