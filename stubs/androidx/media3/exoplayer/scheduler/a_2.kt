// Stand-in for media3's requirements watcher under its R8-renamed name (the served one keeps these private):
// its network callback [g] while registered, the requirements not met [f] (bit flags), and the re-check [a]
// that implementations run. [c_2] is the network callback that asks for a re-check. Called members only.
package androidx.media3.exoplayer.scheduler

abstract class a_2 {
    @JvmField
    var g: Any? = null

    @JvmField
    var f: Int = 0

    /** Checks the requirements again and tells the listener when they changed. */
    abstract fun a()

    class c_2(@JvmField val `this$0`: a_2)
}
