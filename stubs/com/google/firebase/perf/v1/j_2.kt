// Stand-in for Firebase Performance's trace metric message under its R8-renamed name (firebase-perf is not served): a
// named trace with its start, duration, sub-traces, counters, attributes and sessions, and its builder. Called members
// only; nothing is sent.
package com.google.firebase.perf.v1

import com.google.firebase.perf.session.PerfSession

class j_2 {
    var name: String? = null
    var clientStartTimeUs: Long = 0
    var durationUs: Long = 0
    val subtraces = ArrayList<j_2>()
    val counters = HashMap<String, Long>()
    val customAttributes = HashMap<String, String>()
    val perfSessions = ArrayList<PerfSession>()

    class Builder {
        @JvmField
        val b: j_2 = j_2()

        fun G(name: String) { b.name = name }
        fun E(clientStartTimeUs: Long) { b.clientStartTimeUs = clientStartTimeUs }
        fun F(durationUs: Long) { b.durationUs = durationUs }
        fun C(subtrace: j_2) { b.subtraces.add(subtrace) }
        fun D(count: Long, name: String) { b.counters[name] = count }

        /** The message is changed in place here; nothing needs copying first. */
        fun y() = Unit

        fun w(): j_2 = b
    }

    companion object {
        @JvmStatic
        fun d0(): Builder = Builder()

        @JvmStatic
        fun O(metric: j_2): MutableMap<String, String> = metric.customAttributes

        @JvmStatic
        fun P(metric: j_2, sessions: List<PerfSession>) { metric.perfSessions.addAll(sessions) }
    }
}
