/*
 * A scroll listener that calls the fragment's onScrollIdle whenever the RecyclerView's scroll
 * state becomes 0, which is SCROLL_STATE_IDLE.
 */
package com.zomato.gamification.handcricket.lobby

import androidx.recyclerview.widget.RecyclerView

class LobbyScrollListener(val fragment: HCLobbyFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) {
            fragment.onScrollIdle()
        }
    }
}
