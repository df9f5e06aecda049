package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data that frames its player: rounded corners and a stroke around it. */
interface VideoViewStrokeData {
    val makeCornersRounded: Boolean
    val showStroke: Boolean
}
