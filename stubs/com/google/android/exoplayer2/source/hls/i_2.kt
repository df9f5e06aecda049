// Stand-in for an ExoPlayer 2 HLS internal under its R8 name (exoplayer-hls is not on the class path): its
// posted task runs [s], which hands on to the given step. Called members only.
package com.google.android.exoplayer2.source.hls

class i_2(private val step: () -> Unit) {
    fun s() = step()
}
