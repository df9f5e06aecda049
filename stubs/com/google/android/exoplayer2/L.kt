// Stand-in for ExoPlayer 2's playback info under its R8-renamed name (package-private in the served library):
// the track groups of the playback (h). Called members only.
package com.google.android.exoplayer2

class L(@JvmField val h: Any?)
