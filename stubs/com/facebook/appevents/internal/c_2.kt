// Stand-in for the Facebook SDK's activity lifecycle tracker state under its renamed name (private in
// the served ActivityLifecycleTracker). Called members only.
package com.facebook.appevents.internal

import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

object c_2 {
    /** Runs the session-timeout task. */
    @JvmField
    val c: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** The pending session-timeout task. */
    @JvmField
    @Volatile
    var d: ScheduledFuture<*>? = null

    /** Guards [d]. */
    @JvmField
    val e = Any()

    /** How many activities are in the foreground. */
    @JvmField
    val f = AtomicInteger(0)

    /** The current session, once an activity has been seen. */
    @JvmField
    @Volatile
    var g: i_2? = null

    /** When the current activity appeared, in ms; 0 before one has. */
    @JvmField
    @Volatile
    var j: Long = 0L

    /** The current session's id. */
    @JvmStatic
    fun b(): UUID? = g?.c
}
