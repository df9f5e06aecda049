/*
 * Adapts a plain Kotlin function to a LiveData Observer, so each value the observed LiveData emits
 * is handed to the stored callback on the thread LiveData dispatches observers on.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit, private val selector: Int) : Observer<T> {

    override fun onChanged(value: T) {
        // Every selector forwards the value to the callback.
        when (selector) {
            0x0 -> callback(value)
            0x1 -> callback(value)
            0x2 -> callback(value)
            0x3 -> callback(value)
            0x4 -> callback(value)
            0x5 -> callback(value)
            0x6 -> callback(value)
            0x7 -> callback(value)
            0x8 -> callback(value)
            else -> callback(value)
        }
    }
}
