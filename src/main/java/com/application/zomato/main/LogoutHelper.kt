package com.application.zomato.main

import android.app.Activity
import com.daldelia.quickdelivery.QuickDeliveryLibCommunicatorImpl
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference

/** Ends the user's session on this device. */
object LogoutHelper {

    /**
     * Forgets the session the login kept ("access_token", "uid") and logs the quick-delivery SDK out
     * too, then runs [onLoggedOut] while the screen that asked is still open.
     */
    @JvmStatic
    fun logout(activityRef: WeakReference<out Activity>, onLoggedOut: () -> Any?) {
        BasePreferencesManager.remove("access_token")
        BasePreferencesManager.remove("uid")
        QuickDeliveryLibCommunicatorImpl.logout()
        val activity = activityRef.get() ?: return
        if (!activity.isFinishing) onLoggedOut()
    }
}
