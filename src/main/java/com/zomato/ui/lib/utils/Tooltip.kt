package com.zomato.ui.lib.utils

import android.widget.PopupWindow

/** A tooltip on screen: the popup window that shows it. */
class Tooltip(private val popupWindow: PopupWindow) {

    fun isShowing(): Boolean = popupWindow.isShowing

    fun dismiss() {
        popupWindow.dismiss()
    }
}
