// Stand-in for Firebase Performance's transport manager (firebase-perf is not served) under its renamed name:
// logs a metric in a process state (d). No perf backend exists here, so nothing is sent. Called members only.
package com.google.firebase.perf.transport

import com.google.firebase.perf.v1.ApplicationProcessState

class e_2 {
    fun d(metric: Any?, state: ApplicationProcessState?) {
    }

    /** Logs a trace [metric]: as [d]. */
    fun c(metric: Any?, state: ApplicationProcessState?) = d(metric, state)
}
