package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataUtils {
    /** Observes [liveData] (when there is one) for as long as [owner] is alive. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(liveData: LiveData<out T>?, owner: LifecycleOwner, observer: Observer<T>) {
        (liveData as LiveData<T>?)?.observe(owner, observer)
    }
}
