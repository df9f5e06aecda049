package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes a LiveData of event payloads and hands each payload's content to [onEvent]; a [ConsumableEvent] only once. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<CommonEventData<T>> {
    override fun onChanged(value: CommonEventData<T>) {
        if (value is ConsumableEvent<T>) value.getContentIfNotHandled()?.let(onEvent) else onEvent(value.getContent())
    }
}
