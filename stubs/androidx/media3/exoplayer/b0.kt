// Stand-in for media3's media source list under its R8-renamed name (package-private in media3-exoplayer): the
// analytics collector [h] (the sources' media and DRM event listener) that its sources' events are forwarded
// to, and the forwarding listener of one source (a, also named a_2), which belongs to its list. Called members only.
package androidx.media3.exoplayer

import androidx.media3.exoplayer.analytics.AnalyticsCollector

class b0(@JvmField val h: AnalyticsCollector) {
    /** Forwards one source's events to its list's listener. */
    inner class a {
        val `this$0`: b0
            get() = this@b0
    }

    inner class a_2 {
        val `this$0`: b0
            get() = this@b0
    }

}
