package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Runs [onValue] with each value of this LiveData while [owner] is started. */
fun <T> LiveData<T>.whenObserved(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner) { onValue(it) }
}
