// Stand-in for ExoPlayer's RTSP message channel (package-private in exoplayer-rtsp, which is not on the class
// path): whether it is closed ([f]), what it reports to ([a]), and its sender ([e_2]) that writes a message to
// the server's stream. Called members only.
package com.google.android.exoplayer2.source.rtsp

import java.io.OutputStream

class RtspMessageChannel(@JvmField val a: Any) {
    @JvmField
    var f: Boolean = false

    /** The session entries received, by the sequence number of the request they answer. */
    @JvmField
    val c: MutableMap<Int, Any> = HashMap()

    class e_2(@JvmField val `this$0`: RtspMessageChannel, @JvmField val a: OutputStream)
}
