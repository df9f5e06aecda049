package com.zomato.lifecycle

import androidx.lifecycle.Observer

/**
 * An observer that takes any value: the app's observers cast the value to what their
 * kind/case expects, so one type serves every LiveData they are attached to.
 */
interface LifecycleObserver : Observer<Any?> {
    override fun onChanged(value: Any?)
}
