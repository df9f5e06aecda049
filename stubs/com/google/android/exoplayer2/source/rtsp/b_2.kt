// Stand-in for ExoPlayer's RTSP response (exoplayer-rtsp is not on the class path and keeps it package-private):
// the sequence number of the request it answers ([j]) and the session entry it carries ([n]). Called members only.
package com.google.android.exoplayer2.source.rtsp

class b_2(private val cSeq: Int, private val entry: Any?) {
    fun j(): Int = cSeq

    fun n(): Any? = entry
}
