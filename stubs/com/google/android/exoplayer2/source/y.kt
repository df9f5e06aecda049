// Stand-in for ExoPlayer 2's progressive media period under its R8 name (package-private in exoplayer-core):
// once released ([M]) it no longer asks its callback ([q]) to continue loading. Called members only.
package com.google.android.exoplayer2.source

class y(@JvmField val q: Callback) {
    /** Whether the period was released. */
    @JvmField
    var M: Boolean = false

    /** Asks the callback to continue loading, unless the period was released. */
    fun y() {
        if (!M) q.n(this)
    }

    /** Is asked to continue loading [period]. */
    fun interface Callback {
        fun n(period: y)
    }
}
