package com.zomato.ui.atomiclib.data.action

/** Told how a click action that runs in the background (an API call, a share) went. */
interface ActionCallback {

    fun onStarted() {}

    fun onSuccess(data: Any?) {}

    fun onFailure(data: Any?) {}

    /** A failure of the request [request] that the action sent. */
    fun onFailure(data: Any?, request: okhttp3.Request?) = onFailure(data)

    fun notifyFailure(data: Any? = null) = onFailure(data)
}
