// Stand-in for ExoPlayer 2's audio focus manager under its R8-renamed name (package-private in the served
// library), as the runnable dispatcher ViewActionRunnable drives it on a focus change: the player's audio
// attributes (d), its focus state (d(state)), the player commands it sends ([playerControl], b(command)) and
// giving the focus up (a()). Called members only.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes

class c_2(private val playerControl: ((Int) -> Unit)? = null) {
    @JvmField
    var d: AudioAttributes? = null

    /** The focus state: 0 none, 1 held, 2 lost for a while, 3 lost for a while with the volume ducked. */
    var focusState: Int = 0
        private set

    fun d(state: Int) {
        focusState = state
    }

    fun b(command: Int) {
        playerControl?.invoke(command)
    }

    /** Gives the focus up if it is held. */
    fun a() {
        if (focusState != 0) d(0)
    }

    /** The listener of the platform's focus changes. */
    inner class a_2 {
        val `this$0`: c_2
            get() = this@c_2
    }
}
