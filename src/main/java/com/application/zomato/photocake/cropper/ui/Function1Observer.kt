/*
 * Wraps a lambda as a LiveData Observer and passes each value to it unchanged.
 */
package com.application.zomato.photocake.cropper.ui

import androidx.lifecycle.Observer

class Function1Observer<T : Any?>(
    val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
