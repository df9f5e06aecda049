// Stand-in for grpc-core's ManagedChannelImpl (package-private in the served grpc-core), under a ...StandIn name that a
// first-commit import is aliased to: the channel's idle timer, which its shutdown step cancels for good (p(true)).
// No channel is built here. Called members only.
package io.grpc.internal

import java.util.concurrent.Future

class ManagedChannelImplStandIn {
    /** The pending idle timer, and whether it may never be scheduled again. */
    var idleTimer: Future<*>? = null
    var idleTimerCancelledForGood = false
        private set

    fun p(permanent: Boolean) {
        idleTimer?.cancel(false)
        idleTimer = null
        if (permanent) idleTimerCancelledForGood = true
    }
}
