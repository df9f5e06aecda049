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

/** Observes this LiveData for as long as [owner] is alive; values that are null are not handed on. */
fun <T> LiveData<T>.safeObserve(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner) { value -> if (value != null) observer.onChanged(value) }
}
