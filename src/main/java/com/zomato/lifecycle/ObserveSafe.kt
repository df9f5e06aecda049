package com.zomato.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes this LiveData while [owner] lives; an owner already destroyed gets no observer. */
fun <T> LiveData<T>.observeSafe(owner: LifecycleOwner, observer: Observer<in T>) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    observe(owner, observer)
}
