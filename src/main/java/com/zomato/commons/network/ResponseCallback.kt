package com.zomato.commons.network

/**
 * The outcome of a network call: its parsed response, or the error that stopped it.
 */
interface ResponseCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(e: Throwable?)
}
