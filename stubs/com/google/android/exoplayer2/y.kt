// Stand-in for ExoPlayer 2's player implementation under its renamed name (y), as a listener event hands its
// state F to the listeners. Called members only.
package com.google.android.exoplayer2

open class y {
    @JvmField
    var F: Any? = null
}
