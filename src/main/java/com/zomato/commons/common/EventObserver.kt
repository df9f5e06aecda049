package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes a LiveData of event payloads and hands each payload's content to [onEvent]. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<CommonEventData<T>> {
    override fun onChanged(value: CommonEventData<T>) {
        onEvent(value.getContent())
    }
}
