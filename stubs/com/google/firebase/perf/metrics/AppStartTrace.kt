// Stand-in for Firebase Performance's app-start trace (firebase-perf is not served): the start times it keeps and its
// trace builder [e]; [e] of a builder would send the trace, which nothing receives here. Called members only.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.transport.e_2
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.j_2

class AppStartTrace {
    private val classLoadTime = Timer()

    /** The first draw's time, once it was recorded. */
    @JvmField
    var q: Timer? = null

    /** The process start time, where the platform gave one. */
    @JvmField
    var h: Timer? = null

    /** Whether the system made the app foreground. */
    @JvmField
    var v: Boolean = false

    /** How many draws were seen. */
    @JvmField
    var t: Long = 0

    @JvmField
    val r: PerfSession = PerfSession()

    /** The transport manager the traces are logged to. */
    @JvmField
    val b: e_2 = e_2()

    @JvmField
    val e: j_2.Builder = j_2.d0()

    fun c(): Timer = h ?: classLoadTime

    fun a(): Timer = classLoadTime

    fun e(builder: j_2.Builder) = Unit
}
