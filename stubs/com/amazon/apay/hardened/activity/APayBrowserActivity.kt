// Stand-in for the Amazon Pay SDK's browser activity (the SDK is not served): it opens the pay page of a
// charge in a custom tab. Its client id [tf] and its charge's pay URL ([a].d) come from its intent; a failure
// [xf] is kept for the caller. No charge is made on this host. Called members only.
package com.amazon.apay.hardened.activity

import android.app.Activity
import com.amazon.apay.hardened.external.model.APayError

class APayBrowserActivity : Activity() {
    /** The charge this activity opens: its pay URL [d]. */
    class Charge(@JvmField val d: String)

    @JvmField
    var a: Charge = Charge("")

    /** The last failure: its type, code, message and cause. */
    var lastError: APayError? = null
        private set

    /** The merchant's client id, as the intent gives it. */
    fun tf(): String = intent?.getStringExtra(EXTRA_CLIENT_ID).orEmpty()

    /** Records a failure of [type] with its [code] and [message]. */
    fun xf(type: APayError.ErrorType, code: String, message: String?, cause: Throwable?) {
        lastError = APayError(type, "$code: $message", cause)
    }

    companion object {
        const val EXTRA_CLIENT_ID = "clientId"
    }
}
