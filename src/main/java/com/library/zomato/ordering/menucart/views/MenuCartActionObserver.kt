package com.library.zomato.ordering.menucart.views

import android.app.Activity
import androidx.lifecycle.Observer

/** Observers of the menu and cart screen's view model; [kind] 1: the close-menu event closes the screen. */
class MenuCartActionObserver(private val activity: Activity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> if (value != null) activity.finish()
        }
    }
}
