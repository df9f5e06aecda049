package com.zomato.android.zcommons.baseinterface

/**
 * Told by LayoutCallbackListener when the soft keyboard opens or closes over the window.
 */
interface GlobalLayoutCallback {
    fun onKeyboardShown()

    fun onKeyboardHidden()
}
