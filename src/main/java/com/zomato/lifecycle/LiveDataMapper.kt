package com.zomato.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Derived LiveData whose values may be null: each value of the source is mapped while the result
 * is observed, and a null mapping is handed on as null.
 */
object LiveDataMapper {

    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y): MediatorLiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source) { value = mapFunction(it) } }
}
