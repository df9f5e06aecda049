// Stand-in for firebase-messaging's EnhancedIntentService as the app's dispatcher MultiCallback finishes its intents: the
// served service keeps its intent finishing private. No messaging service runs here. Called members only.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.Task

abstract class EnhancedIntentServiceStandIn {
    /** How many intents are still being handled. */
    var runningTasks: Int = 0

    companion object {
        /** The work for [intent] is done ([task]): one intent less is running. */
        @JvmStatic
        fun b(service: EnhancedIntentServiceStandIn, intent: Intent, task: Task<Void>) {
            if (service.runningTasks > 0) service.runningTasks--
        }
    }
}
