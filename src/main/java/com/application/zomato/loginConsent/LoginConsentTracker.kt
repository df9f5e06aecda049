package com.application.zomato.loginConsent

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Records what the user does on the login consent screen (one event per action, with its name in var1). */
class LoginConsentTracker {
    fun trackAction(action: String) {
        CustomEventMetrics.EventRecord().apply {
            eventName = "login_consent"
            var1 = action
        }.send()
    }
}
