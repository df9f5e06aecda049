package com.zomato.commons.logging

import android.util.Log
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * The app's log: messages and caught exceptions go to logcat under one tag.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun logMessage(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun logError(throwable: Throwable?) {
        Log.e(TAG, throwable?.message ?: "error", throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.w(TAG, throwable?.message ?: "exception", throwable)
    }

    /** Records that a screen element reached a lifecycle moment, e.g. "home FRAGMENT LOADED". */
    @JvmStatic
    fun logUiEvent(message: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
        Log.i(TAG, "$message $uiType $uiEventType")
    }
}
