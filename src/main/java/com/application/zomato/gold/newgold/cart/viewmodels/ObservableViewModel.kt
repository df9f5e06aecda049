/*
 * Makes a ViewModel usable as a data-binding Observable: listeners live in a
 * PropertyChangeRegistry created lazily on the first add, remove or notify, and
 * notifyPropertyChanged passes the changed field id to each registered listener.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {
    @JvmField
    val callbacks: Lazy<PropertyChangeRegistry> = lazy { PropertyChangeRegistry() }

    public final override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.value.add(callback)
    }

    public fun notifyPropertyChanged(fieldId: Int) {
        callbacks.value.notifyCallbacks(this, fieldId, null)
    }

    public final override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.value.remove(callback)
    }
}
