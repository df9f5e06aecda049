// Stand-in for a media3 DRM type under its R8-renamed name: the first commit (android.support.v4.media.a_2)
// only names its inner type b_2 among its interfaces and calls none of its members, which would show which
// served class it is.
package androidx.media3.exoplayer.drm

interface a_2 {
    interface b_2
}
