package com.zomato.ui.lib.organisms.snippets.timer.type3

/** What the host does when a type 3 timer's overlay animation ends. */
interface TimerInteraction {
    fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)
}
