package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

/** Runs shortly after a back press on the menu and cart screen: a result still parked for the screen is dropped. */
class BackPressRunnable : Runnable {

    override fun run() {
        GlobalStateHandler.hasPendingActivityResult = false
        GlobalStateHandler.pendingActivityResult = null
    }
}
