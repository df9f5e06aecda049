package com.zomato.android.zcommons.baseinterface

/**
 * Told by LayoutCallbackListener when the soft keyboard opens or closes over the window.
 */
interface GlobalLayoutCallback {
    fun onKeyboardShown()

    fun onKeyboardHidden()

    /** The window's decor view, whose visible frame tells the keyboard apart; null without a window. */
    fun getDecorView(): android.view.ViewGroup? = null
}
