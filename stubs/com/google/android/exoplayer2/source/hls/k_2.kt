// Stand-in for ExoPlayer 2's HLS sample stream wrapper under its R8 name (exoplayer-hls is not on the class
// path): once its sample queues are built ([B]), finishing preparation ([B()]) tells the callback. Called
// members only.
package com.google.android.exoplayer2.source.hls

class k_2(private val onPrepared: () -> Unit) {
    /** Whether the sample queues are built. */
    @JvmField
    var B: Boolean = false

    /** Finishes preparing once the sample queues are built. */
    fun B() {
        if (B) onPrepared()
    }
}
