package com.application.zomato.app

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager

/** App-wide checks before a user action (posting, commenting) goes to the server. */
object CommonLib {
    /** Set when the server has blocked this account from posting. */
    const val PREF_ACTION_BLOCKED = "action_blocked"

    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getUserId() > 0

    @JvmStatic
    fun isLoggedIn(): Boolean = isUserLoggedIn()

    /** Opens the login page for [source] (see [launchFlow]). */
    @JvmStatic
    fun openLoginPage(finishActivity: Boolean, activity: Activity?, source: String?, extras: Bundle?) =
        launchFlow(finishActivity, activity, source, extras)

    @JvmStatic
    fun openLogin(finishActivity: Boolean, activity: Activity?, source: String?, extras: Bundle?) =
        launchFlow(finishActivity, activity, source, extras)

    @JvmStatic
    fun isActionAllowed(): Boolean = !BasePreferencesManager.getBoolean(PREF_ACTION_BLOCKED, false)

    /** Opens the login flow for [source]; [extras] go with it, and the screen closes when [finishActivity]. */
    @JvmStatic
    fun launchFlow(finishActivity: Boolean, activity: Activity?, source: String?, extras: Bundle?) {
        if (activity == null || activity.isFinishing) return
        val intent = ZomatoActivity.getLoginIntent(activity, source)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        if (finishActivity) activity.finish()
    }

    /** Tells the user that the [source] action is blocked, closes the screen when asked, then runs [onHandled]. */
    @JvmStatic
    fun handleActionBlocked(finishActivity: Boolean, activity: Activity?, source: String?, onHandled: Runnable?) {
        if (activity == null || activity.isFinishing) return
        Toast.makeText(activity, R.string.action_blocked, Toast.LENGTH_LONG).show()
        if (finishActivity) activity.finish()
        onHandled?.run()
    }
}
