package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The media kit's video player: the video with its controls' overlay ([overlayView]), which hides by itself when [viewModel] says so. */
class ZomatoVideoPlayerView(context: Context, val viewModel: ViewModel) : FrameLayout(context) {

    interface ViewModel {
        fun shouldAutoHide(): Boolean
    }

    var overlayView: View? = null
}
