// Stand-in for a media3 cache type under its R8-renamed name: its use in the first commit (one release()
// override in android.support.v4.media.a_2) does not show which served class it is. Called members only.
package androidx.media3.datasource.cache

interface d_2 {
    fun release()
}
