package com.amazon.apay.hardened.external.model

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Stands in for the Amazon Pay SDK's request context (the SDK is not served): who asks for the
 * charge, the merchant, and the custom tab the pay page opens in.
 */
class APayRequestContext private constructor(
    val context: Context,
    val merchantId: String,
    val customTabsIntent: CustomTabsIntent
) {
    companion object {
        @JvmStatic
        fun create(context: Context, merchantId: String, customTabsIntent: CustomTabsIntent): APayRequestContext =
            APayRequestContext(context, merchantId, customTabsIntent)
    }
}
