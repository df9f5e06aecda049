// Stand-in for the private video-track ranking of media3's DefaultTrackSelector (its VideoTrackInfo and the
// format-value orderings), which R8 inlined into the app's comparator dispatcher O under the selector's name.
// Called members only.
package androidx.media3.exoplayer.trackselection

import com.google.common.collect.Ordering

object DefaultTrackSelectorStandIn {
    /** A video track: within the max constraints (e), within the renderer's capabilities (h), bitrate (i), pixel count (j). */
    class g_2(
        @JvmField val e: Boolean,
        @JvmField val h: Boolean,
        @JvmField val f: Params,
        @JvmField val i: Int,
        @JvmField val j: Int,
    )

    /** The selection parameters the ranking reads: force the lowest bitrate (w). */
    class Params(@JvmField val w: Boolean)

    /** Format values in their natural order. */
    @JvmField
    val k: Ordering<Int> = Ordering.natural()

    /** No order: every pair compares equal. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val l: Ordering<Int> = Ordering.allEqual() as Ordering<Int>
}
