package com.zomato.ui.lib.organisms.snippets.timer.type6

/** Payloads that control a running timer row. */
sealed class TimerAction {
    class PlayOrPauseTimer(val shouldPause: Boolean) : TimerAction()
}
