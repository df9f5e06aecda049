// Stand-in for the Oplus flashback SDK's view manager (not served), as the runnable dispatcher futures.FixedActionRunnable uses it:
// while it is active (d) its worker waits on the lock (b) and, once flagged (f), runs the queued tasks (c).
// Called members only.
package com.oplus.flashbacksdk

class FlashViewsManager {
    @JvmField
    val b: Any = Any()

    @JvmField
    val c: MutableList<() -> Unit> = ArrayList()

    @JvmField
    var d: Boolean = false

    @JvmField
    var f: Boolean = false
}
