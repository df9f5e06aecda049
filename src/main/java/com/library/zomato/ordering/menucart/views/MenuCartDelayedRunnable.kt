package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.library.zomato.ordering.utils.InfiniteLoadingEvent
import com.zomato.commons.events.AppEvent
import com.zomato.commons.events.AppEventBus

/**
 * Work the menu and cart screen runs a while after something happened; [kind] 0: an activity result was
 * delivered, so the loader shown while a result waited for the screen ends.
 */
class MenuCartDelayedRunnable(private val activity: Activity, private val kind: Int) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        when (kind) {
            0 -> AppEventBus.post(AppEvent(InfiniteLoadingEvent, false))
        }
    }
}
