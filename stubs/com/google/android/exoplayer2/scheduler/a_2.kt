// Stand-in for ExoPlayer 2's requirements watcher under its R8 name (exoplayer-core keeps its network callback
// private): while the network callback [g] is registered, a network change re-checks the requirements ([a]),
// which tells [onCheck]. The callback's posted task holds its watcher ([c_2]). Called members only.
package com.google.android.exoplayer2.scheduler

class a_2(private val onCheck: () -> Unit) {
    /** The registered network callback; null once it is unregistered. */
    @JvmField
    var g: c_2? = null

    /** Re-checks the requirements. */
    fun a() = onCheck()

    /** The network callback, holding its watcher. */
    class c_2(@JvmField val `this$0`: a_2)
}
