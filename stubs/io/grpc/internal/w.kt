// Stand-in for grpc-core's delayed client call under its renamed name (its cancel is private in the served library):
// a cancel keeps the status it was cancelled with.
package io.grpc.internal

import io.grpc.Status

open class w {
    var cancelStatus: Status? = null

    fun g(status: Status, onlyCleanupPendingCall: Boolean) {
        cancelStatus = status
    }
}
