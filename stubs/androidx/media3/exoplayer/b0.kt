// Stand-in for media3's media source list under its R8-renamed name (package-private in media3-exoplayer): the
// DRM event listener [h] that its sources' events are forwarded to, and the forwarding listener of one source,
// which belongs to its list. Called members only.
package androidx.media3.exoplayer

import androidx.media3.exoplayer.drm.DrmSessionEventListener

class b0(@JvmField val h: DrmSessionEventListener) {
    /** Forwards one source's events to its list's listener. */
    inner class a {
        val `this$0`: b0
            get() = this@b0
    }
}
