package com.zomato.android.zcommons.tabbed.home.base

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseClasses.BackPressHandler

/**
 * Root of the app's screens. A screen that is a BackPressHandler and blocks back stays open.
 */
open class BaseAppCompactActivity : AppCompatActivity() {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (this is BackPressHandler && shouldBlockBackPress()) return
        super.onBackPressed()
    }
}
