// Stand-in for the private pre-acquire step of media3's DefaultDrmSessionManager, which R8 inlined into the
// app's dispatcher (the served manager keeps its prepare count, playback looper, session acquiry and
// pre-acquired references private, and its reference class d_2 can't be named): sessions are acquired from a
// served DrmSessionManager. Called members only.
package androidx.media3.exoplayer.drm

import android.os.Looper
import androidx.media3.common.Format

class DefaultDrmSessionManagerStandIn(private val delegate: DrmSessionManager) {
    /** How many times the manager was prepared and not yet released; 0 acquires nothing. */
    @JvmField
    var p: Int = 0

    /** The playback looper, set once a player is attached. */
    @JvmField
    var t: Looper? = null

    /** The references whose sessions were acquired ahead of playback. */
    @JvmField
    val n_3: MutableSet<d_2> = HashSet()

    /** Acquires a session for [format] from the served manager, telling [eventDispatcher] of its events. */
    fun e(
        @Suppress("UNUSED_PARAMETER") looper: Looper,
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format,
        @Suppress("UNUSED_PARAMETER") placeholder: Boolean,
    ): DrmSession? = delegate.acquireSession(eventDispatcher, format)

    /** A session of its manager acquired ahead of playback: its events [a], its session [b], released [c]. */
    class d_2(
        @JvmField val `this$0`: DefaultDrmSessionManagerStandIn,
        @JvmField val a: DrmSessionEventListener.EventDispatcher?,
    ) {
        @JvmField
        var b: DrmSession? = null

        @JvmField
        var c: Boolean = false
    }
}
