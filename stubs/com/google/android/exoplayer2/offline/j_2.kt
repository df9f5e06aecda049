// Stand-in for ExoPlayer 2's ProgressiveDownloader under its renamed name (its progress listener, e, is private
// in the served library). Called members only.
package com.google.android.exoplayer2.offline

class j_2 {
    /** The listener told of the download's progress, while a download runs. */
    @JvmField
    var e: Any? = null
}
