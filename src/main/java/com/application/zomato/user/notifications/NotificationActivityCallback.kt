package com.application.zomato.user.notifications

/** The notifications screen's callbacks: its retry loads the screen ([activity]) again. */
class NotificationActivityCallback(val activity: Host) {

    /** The notifications screen, which loads its list again. */
    fun interface Host {
        fun refresh()
    }
}
