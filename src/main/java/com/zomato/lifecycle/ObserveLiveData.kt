package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] for as long as [owner] is alive. */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

/** Observes [liveData] for as long as [owner] is alive, handing each value to [onChanged]. */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner, Observer { onChanged(it) })
}

/** Observes this live data for as long as [owner] is alive. */
@JvmName("observeLiveDataOf")
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) = observeLiveData(this, owner, observer)

/** Observes this live data with [observer] for as long as [owner] is alive. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
