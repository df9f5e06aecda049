package com.library.zomato.ordering.menucart.views

import android.os.Bundle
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
    }

    @Suppress("DEPRECATION")
    fun onCloseClicked() {
        onBackPressed()
    }
}
