// Stand-in for the Amazon Pay SDK's charge manager under its R8-renamed name (the SDK is not served): a charge
// opens its pay URL in the request context's custom tab. No charge is made on this host. Called members only.
package com.amazon.apay.hardened.manager

import android.content.Context
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext

class a_2 private constructor(private val context: Context) {

    /** Opens [payUrl] for [requestContext]; a page that cannot be opened is an [APayError]. */
    fun c(requestContext: APayRequestContext, payUrl: String) {
        try {
            context.startActivity(AmazonPayManager.getChargeIntent(requestContext, payUrl))
        } catch (e: RuntimeException) {
            throw APayError(APayError.ErrorType.BROWSING_EXPERIENCE, e.message, e)
        }
    }

    companion object {
        /** The charge manager of [context]. */
        @JvmStatic
        fun a(context: Context): a_2 = a_2(context)
    }
}
