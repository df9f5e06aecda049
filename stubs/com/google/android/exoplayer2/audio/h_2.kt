// Stand-in for ExoPlayer 2's audio renderer event listener under its renamed name: the listener calls that the
// app's dispatchers make (Q and l by their renamed names), and its event dispatcher holding the listener (private
// in the served exoplayer-core). Called members only.
package com.google.android.exoplayer2.audio

interface h_2 {
    fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    fun Q(positionUs: Long)

    fun l(audioSinkError: Exception)

    /** Hands events on to [b]. */
    class a_2(@JvmField val b: h_2)
}
