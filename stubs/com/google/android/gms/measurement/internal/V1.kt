// Stand-in for an internal of Google Analytics' measurement service (play-services-measurement is not served)
// under its renamed name: the runnable run when the measurement service disconnects, on its service
// client (c), whose bound service (d) is dropped before it reconnects (w(), r()). No service is bound here.
// Called members only.
package com.google.android.gms.measurement.internal

import android.content.Context

class V1(@JvmField val c: Client) {
    /** The measurement app: its context (a). */
    class App(@JvmField val a: Context)

    class Client(@JvmField val a: App) {
        @JvmField
        var d: Any? = null
        private val logger = v0.Logger()

        fun w() {
        }

        /** Checks that it runs on the service's worker: every step here runs in place. */
        fun e() {
        }

        /** Connects again: there is no service to bind to. */
        fun r() {
        }

        fun zzj(): v0.Logger = logger
    }
}
