package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes a LiveData of events and hands each one to [onEvent]. */
class LiveEventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
