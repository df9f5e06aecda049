package com.zomato.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Derived LiveData: the mapping runs on the main thread for each value of source while the result
 * is observed.
 */
object LiveDataTransformations {

    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y): LiveData<Y> = source.map(mapFunction)
}
