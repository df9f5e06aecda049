package com.zomato.android.zcommons.baseClasses

/**
 * A screen or fragment that takes part in back handling. handleBackPress returns true when it
 * consumed the press; shouldBlockBackPress keeps the screen open on back.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean = shouldBlockBackPress()

    fun shouldHandleBackPress(): Boolean = true

    fun shouldBlockBackPress(): Boolean = false
}
