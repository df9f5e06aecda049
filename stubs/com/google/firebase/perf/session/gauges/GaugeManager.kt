// Stand-in for Firebase Performance's gauge manager (firebase-perf is not served): its gauge collection for a
// session and process state, under the renamed names the dispatchers call. No perf backend exists here, so
// no gauge is collected or sent. Called members only.
package com.google.firebase.perf.session.gauges

import com.google.firebase.perf.v1.ApplicationProcessState

class GaugeManager {
    companion object {
        /** Flushes the gauges of [sessionId] collected in [state]: nothing is collected here. */
        @JvmStatic
        fun d(manager: GaugeManager, sessionId: String, state: ApplicationProcessState) {
        }
    }
}
