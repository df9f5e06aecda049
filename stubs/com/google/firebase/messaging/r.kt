// Stand-in for firebase-messaging's proxy-notification set-up under its R8-renamed name (package-private in the served
// library): records that proxy notifications were set up, with the delegation it was given, and completes [source].
// This host has no notification delegate to hand them to.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class r(
    private val context: Context,
    private val delegationEnabled: Boolean,
    private val source: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            .putBoolean("proxy_notification_initialized", true)
            .putBoolean("proxy_notification_delegation_enabled", delegationEnabled)
            .apply()
        source.trySetResult(null)
    }
}
