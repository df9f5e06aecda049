package androidx.activity

import android.window.OnBackInvokedCallback

/**
 * OnBackInvokedCallback exists only from API 33.
 */
public class BackInvokedForwarder(
    @JvmField public val onBack: Function0<Unit>,
) : OnBackInvokedCallback {
    /**
     * Forwards the platform back event to onBack.
     */
    override fun onBackInvoked() {
        onBack.invoke()
    }
}
