// Stand-in for ExoPlayer 2's SmoothStreaming media source (exoplayer-smoothstreaming is not on the class path,
// and its manifest load, run by a posted task, is private there): [b] starts loading the manifest through the
// given loader. Called members only.
package com.google.android.exoplayer2.source.smoothstreaming

class SsMediaSource(private val loadManifest: () -> Unit) {
    /** Starts loading the manifest. */
    fun b() = loadManifest()
}
