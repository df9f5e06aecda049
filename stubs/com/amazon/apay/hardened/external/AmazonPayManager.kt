package com.amazon.apay.hardened.external

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.amazon.apay.hardened.external.model.APayRequestContext

/**
 * Stands in for the Amazon Pay SDK (a billing service, not served). The charge intent opens the
 * pay URL in the context's custom tab; nothing on this host answers it, so no charge is made.
 */
object AmazonPayManager {

    /** The custom tab that pay pages open in. */
    @JvmField
    var customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()

    @JvmStatic
    fun getChargeIntent(requestContext: APayRequestContext, payUrl: String): Intent =
        Intent(requestContext.customTabsIntent.intent).setData(Uri.parse(payUrl))
}
