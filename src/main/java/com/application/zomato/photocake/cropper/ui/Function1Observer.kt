package com.application.zomato.photocake.cropper.ui

import com.zomato.lifecycle.LifecycleObserver

/**
 * Adapts a plain lambda to LifecycleObserver so each emitted value goes straight to callback.
 */
class Function1Observer<T : Any?>(
    val callback: (T) -> Unit,
) : LifecycleObserver<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
