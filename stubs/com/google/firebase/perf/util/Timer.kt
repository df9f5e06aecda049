// Stand-in for Firebase Performance's timer (firebase-perf is not served): [a] is the time it was made, in
// microseconds; [b] the microseconds from it to another timer (or to now). Called members only.
package com.google.firebase.perf.util

class Timer {
    @JvmField
    val a: Long = System.nanoTime() / 1000

    fun b(end: Timer?): Long = (end?.a ?: (System.nanoTime() / 1000)) - a
}
