package com.application.zomato.app

import android.app.Activity
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager

/** App-wide checks before a user action (posting, commenting) goes to the server. */
object CommonLib {
    /** Set when the server has blocked this account from posting. */
    const val PREF_ACTION_BLOCKED = "action_blocked"

    @JvmStatic
    fun isActionAllowed(): Boolean = !BasePreferencesManager.getBoolean(PREF_ACTION_BLOCKED, false)

    /** Tells the user that the [source] action is blocked, closes the screen when asked, then runs [onHandled]. */
    @JvmStatic
    fun handleActionBlocked(finishActivity: Boolean, activity: Activity?, source: String?, onHandled: Runnable?) {
        if (activity == null || activity.isFinishing) return
        Toast.makeText(activity, R.string.action_blocked, Toast.LENGTH_LONG).show()
        if (finishActivity) activity.finish()
        onHandled?.run()
    }
}
