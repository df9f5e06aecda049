// Stand-in for ExoPlayer's RTSP client (exoplayer-rtsp is not on the class path and keeps it package-private): its
// sender ([d]) whose channel keeps the entries received by sequence number, whether an entry came since the last
// step ([t]), and that step ([p]); [c_2] is its response callback, holding the session id ([c_2.c]). Called
// members only.
package com.google.android.exoplayer2.source.rtsp

class j_2(@JvmField val d: Sender) {
    @JvmField
    var t: Boolean = false

    /** The step after a response: the entries received so far count as handled. */
    fun p() {
        t = false
    }

    class Sender(@JvmField val i: RtspMessageChannel)

    class c_2(@JvmField val `this$0`: j_2) {
        @JvmField
        var c: String? = null
    }

    companion object {
        /** Runs [client]'s step after a response. */
        @JvmStatic
        fun n(client: j_2) = client.p()
    }
}
