package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a customisation sheet's footer above the keyboard: while the keyboard covers the bottom of the sheet's
 * root view, the scrolling part gets that much padding at its bottom, and loses it when the keyboard goes.
 */
class FragmentKeyboardListener(private val fragment: BaseMenuCustomizationFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val root: View = fragment.keyboardRootView ?: return
        val scroll: View = fragment.keyboardScrollView ?: return
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        val covered = (root.rootView.height - visible.bottom).coerceAtLeast(0)
        if (scroll.paddingBottom != covered) scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, covered)
    }
}
