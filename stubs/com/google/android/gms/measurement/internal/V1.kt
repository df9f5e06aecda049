// Stand-in for an internal of Google Analytics' measurement service (play-services-measurement is not served)
// under its renamed name: the runnable run when the measurement service disconnects, on its service
// client (c), whose bound service (d) is dropped before it reconnects (w()). No service is bound here.
// Called members only.
package com.google.android.gms.measurement.internal

class V1(@JvmField val c: Client) {
    class Client {
        @JvmField
        var d: Any? = null

        fun w() {
        }
    }
}
