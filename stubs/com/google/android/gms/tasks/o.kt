// Stand-in for a play-services-tasks completion-listener holder under its renamed name (internal in the
// served library): the listener (c), called under the holder's lock (b). Called members only.
package com.google.android.gms.tasks

class o(@JvmField val c: a_2?) {
    @JvmField
    val b: Any = Any()

    fun interface a_2 {
        fun b()
    }
}
