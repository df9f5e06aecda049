// Stand-in for an internal of Google Analytics' measurement service (play-services-measurement is not served)
// under its renamed name: the upload scheduler's runnable that starts its uploader (a) again. No
// measurement backend exists here, so the uploader sends nothing. Called members only.
package com.google.android.gms.measurement.internal

class X(@JvmField val a: q2)

/** The measurement uploader: starting it sends nothing on this host. Its service (l) and its worker (i()). */
class q2 {
    @JvmField
    var l: v0.Service? = null
    private val worker = v0.Worker()

    fun z() {
    }

    /** The end of an upload (its response code, error and body): nothing was sent, so nothing is kept. */
    fun u(success: Boolean, status: Int, error: java.io.IOException?, body: ByteArray?) {
    }

    fun i(): v0.Worker = worker
}
