package com.library.zomato.ordering.utils

/**
 * Callback that receives a single non-null string.
 */
interface StringCallback {
    fun onStringReceived(string: String)
}
