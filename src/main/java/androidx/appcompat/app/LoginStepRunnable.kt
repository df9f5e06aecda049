package androidx.appcompat.app

import com.application.zomato.login.ZomatoActivity
import com.zomato.loginkit.model.LoginDetails

/**
 * App code that R8 moved here: a posted step of the login screen. Kind 20 (its one caller's)
 * finishes a sign-up: the new user's session is kept and the screen closes to the home screen.
 */
class LoginStepRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (kind != 20) return
        val activity = first as ZomatoActivity
        activity.LoginDetailsHandler().onLoginSuccess(second as LoginDetails)
    }
}
