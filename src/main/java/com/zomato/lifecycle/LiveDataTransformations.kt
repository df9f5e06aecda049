package com.zomato.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Derived LiveData: the mapping runs on the main thread for each value of source while the result
 * is observed.
 */
object LiveDataTransformations {

    /** The mapping may give null (no value yet), as with the platform's Transformations.map. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y?): LiveData<Y> = source.map(mapFunction) as LiveData<Y>
}
