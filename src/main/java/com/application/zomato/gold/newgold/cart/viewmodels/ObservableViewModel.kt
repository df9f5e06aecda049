package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {
    @JvmField
    val callbacks: Lazy<PropertyChangeRegistry> = lazy { PropertyChangeRegistry() }

    public final override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.value.a(callback)
    }

    public fun notifyPropertyChanged(fieldId: Int) {
        callbacks.value.e(fieldId, this, null)
    }

    public final override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.value.i(callback)
    }
}
