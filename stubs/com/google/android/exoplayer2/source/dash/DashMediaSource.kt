// Stand-in for ExoPlayer 2's DASH media source (exoplayer-dash is not on the class path, and the steps its posted
// tasks run are private there): starting a manifest load ([e]) and processing the loaded manifest ([d]), each
// handed to the given loader. Called members only.
package com.google.android.exoplayer2.source.dash

class DashMediaSource(
    private val loadManifest: () -> Unit,
    private val processManifest: (scheduleRefresh: Boolean) -> Unit,
) {
    /** Starts loading the manifest. */
    fun e() = loadManifest()

    /** Processes the loaded manifest; [scheduleRefresh] schedules the next refresh. */
    fun d(scheduleRefresh: Boolean) = processManifest(scheduleRefresh)
}
