// Stand-in for ExoPlayer 2's downloader progress listener under its renamed name (d_2, onProgress in the served
// Downloader): the content length, the bytes downloaded and the percentage (-1 when unknown). Called members only.
package com.google.android.exoplayer2.offline

class e_2 {
    fun interface d_2 {
        fun b(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float)
    }
}
