package com.zomato.ui.lib.organisms.snippets.timer.type6

/**
 * shouldPause true pauses the timer, false plays it; sent as a rebind payload.
 */
sealed class TimerAction{
    data class PlayOrPauseTimer(val shouldPause:Boolean):TimerAction()
}
