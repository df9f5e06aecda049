// Stand-in for a Room internal under its R8-renamed name (the served library keeps it private): the
// executor [f] that runs its set-up step [l]. Called members only.
package androidx.room

import java.util.concurrent.Executor

class d_2(@JvmField val f: Executor, @JvmField val l: Runnable)
