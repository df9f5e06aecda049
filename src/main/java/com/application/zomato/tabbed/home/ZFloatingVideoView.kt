package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** The small video floating over the home screen; its sound button toggles the video's sound ([videoViewModel]). */
class ZFloatingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var videoViewModel: VideoAllControlsType1VM? = null
}
