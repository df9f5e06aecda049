// Stand-in for ExoPlayer 2's Player as the app's dispatcher camera.core.DispatchingCallback tells its listeners (a_2) of new tracks
// (E: the playback's track groups and the selections made from them; h: a change of its state), under renamed names the served Player
// no longer has. Called members only.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.trackselection.TrackSelectionArray

interface PlayerStandIn {
    interface a_2 {
        fun E(trackGroups: Any?, selections: TrackSelectionArray?)

        /** Told of a change of the player's state [state]. */
        fun h(state: Any?)
    }
}
