package com.zomato.ui.android.baseClasses

/** A host (an activity or a parent fragment) that applies its pages' status bar wishes. */
interface StatusBarConfigListener {
    fun updateStatusBarConfig(config: StatusBarConfig)
}
