package com.zomato.commons.events

import androidx.lifecycle.MutableLiveData

/** The app-wide event bus: screens post [AppEvent]s on it, from any thread; it holds the last one. */
object AppEventBus {

    private val events = MutableLiveData<AppEvent>()

    @JvmStatic
    fun post(event: AppEvent) {
        events.postValue(event)
    }
}
