package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

/** The renderer of video snippets. */
class VideoSnippetViewRenderer {

    interface Interaction
}
