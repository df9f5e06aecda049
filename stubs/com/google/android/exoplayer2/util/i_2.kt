// Stand-in for ExoPlayer 2's listener set under its renamed name (exoplayer-common serves it as
// ListenerSet, whose listener holder is private): an event handed to each listener, and the holder of
// one listener with the flags of its pending events. Called members only.
package com.google.android.exoplayer2.util

class i_2 {
    /** An event, run on one listener. */
    interface a_2 {
        fun invoke(listener: Any?)
    }

    /** One listener [a], the flags [b] of its events, whether an event is pending [c], whether it is released [d]. */
    class c_2(@JvmField val a: Any?) {
        @JvmField
        val b: FlagSet.Builder = FlagSet.Builder()

        @JvmField
        var c: Boolean = false

        @JvmField
        var d: Boolean = false
    }
}
