package com.zomato.android.zcommons.baseinterface

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the decor view's visible frame: when more than a quarter of the root is covered the
 * keyboard counts as shown. The callback hears only changes of that state.
 */
class LayoutCallbackListener(
    private val contentView: View,
    private val callback: GlobalLayoutCallback,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = contentView.rootView.height
        val covered = rootHeight - visible.bottom
        val shown = rootHeight > 0 && covered > rootHeight / 4
        if (shown == keyboardShown) return
        keyboardShown = shown
        if (shown) callback.onKeyboardShown() else callback.onKeyboardHidden()
    }
}
