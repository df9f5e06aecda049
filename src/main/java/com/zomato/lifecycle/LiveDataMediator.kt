package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** One entry point for attaching observers and mediator sources to LiveData. */
object LiveDataMediator {

    /** Observes [liveData] while [owner] is at least started. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    @JvmStatic
    fun <T> observeForever(liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.observeForever(observer)
    }

    @JvmStatic
    fun <T> removeObserver(liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.removeObserver(observer)
    }

    /** Feeds every change of [source] to [onChanged] while [mediator] is active. */
    @JvmStatic
    fun <S, T> addSource(mediator: MediatorLiveData<S>, source: LiveData<T>, onChanged: Observer<in T>) {
        mediator.addSource(source, onChanged)
    }
}
