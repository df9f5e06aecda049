package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** Holds a video's control views; a tap on the mute view ([muteView]) flips the model's sound. */
class VideoControlsHolder(val muteView: View, var viewModel: VideoAllControlsType1VM? = null) {

    init {
        muteView.setOnClickListener(SnippetClickListener(this, 23))
    }
}
