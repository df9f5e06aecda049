package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * Base of the menu and cart host, which can also open as a sheet over another screen: a screen may
 * fix its status bar colour through [getCustomStatusBarColor], and the sheet's close button goes
 * back like the system back key, so the screen first closes what it shows on top.
 */
open class BottomSheetHelperActivity : BaseAppCompactActivity() {

    /** Status bar colour this screen always uses, or null to leave it to the screen's content. */
    open fun getCustomStatusBarColor(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getCustomStatusBarColor()?.let { window.statusBarColor = it }
        setContentLayout()
    }

    /** Sets the screen's layout, as the screen is created; a screen without one of its own sets none. */
    open fun setContentLayout() {}

    /**
     * Tells [listener] when the soft keyboard shows or hides over [rootView] (the window's content when null):
     * the keyboard is taken as shown while it covers more than a quarter of the root's height.
     */
    fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener, rootView: View?) {
        val root = rootView ?: findViewById<View>(android.R.id.content) ?: return
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            val isShown = height > 0 && height - visible.bottom > height / 4
            if (isShown != shown) {
                shown = isShown
                if (isShown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
    }

    @Suppress("DEPRECATION")
    fun onCloseClicked() {
        onBackPressed()
    }
}
