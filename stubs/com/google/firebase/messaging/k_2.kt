// Stand-in for firebase-messaging's activity lifecycle callbacks under their R8-renamed name (package-private in
// the served 24.0.1): the step that logs a notification open from an activity's intent. No analytics backend
// is here, so nothing is logged. Called members only.
package com.google.firebase.messaging

import android.content.Intent

class k_2 {
    companion object {
        @JvmStatic
        fun a(intent: Intent) = Unit
    }
}
