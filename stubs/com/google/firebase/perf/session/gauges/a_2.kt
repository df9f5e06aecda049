// Stand-in for Firebase Performance's CPU gauge collector under its R8-renamed name (firebase-perf is not served):
// the readings it collected (a) and the reading taken at a time (f). No gauge is read here, so f gives none.
// Called members only.
package com.google.firebase.perf.session.gauges

import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

class a_2 {
    @JvmField
    val a = ConcurrentLinkedQueue<Any>()

    fun f(timer: Timer): Any? = null
}
