// Stand-in for ExoPlayer 2's CacheWriter under its renamed name, whose progress listener (a_2) the served
// library names onProgress: told how much of a request is cached. Called members only.
package com.google.android.exoplayer2.upstream.cache

class c_2 {
    fun interface a_2 {
        fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
