package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data whose controls hide by themselves a moment after they show. */
interface AutoHideVideoData {
    val autoHideControls: Boolean
}
