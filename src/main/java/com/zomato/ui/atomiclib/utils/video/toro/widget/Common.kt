package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.graphics.Rect
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer

object Common {
    /** Share of the player view that must be on screen for it to play. */
    private const val MIN_VISIBLE_AREA = 0.65f

    /** True when the player wants to play and enough of its view is on screen. */
    @JvmStatic
    fun allowsToPlay(player: ToroPlayer): Boolean {
        val view = player.getPlayerView()
        val area = view.width.toFloat() * view.height
        if (area <= 0f) return false
        val visible = Rect()
        if (!view.getLocalVisibleRect(visible)) return false
        return player.wantsToPlay() && visible.width() * visible.height() / area >= MIN_VISIBLE_AREA
    }
}
