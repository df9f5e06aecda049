package com.zomato.ui.atomiclib.data.action

/** Told how a click action that runs in the background (an API call, a share) went. */
interface ActionCallback {

    fun onStarted() {}

    fun onSuccess(data: Any?) {}

    fun onFailure(data: Any?) {}

    fun notifyFailure(data: Any? = null) = onFailure(data)
}
