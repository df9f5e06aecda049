package androidx.activity

import android.window.OnBackInvokedCallback

/**
 * OnBackInvokedCallback exists only from API 33.
 */
public class BackInvokedForwarder(
    @JvmField public val a: Function0<Unit>,
) : OnBackInvokedCallback {
    /**
     * Forwards the platform back event to a.
     */
    override fun onBackInvoked() {
        a.invoke()
    }
}
