package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

/** The floating video over the home screen in its larger form: a tap on the video opens it full screen. */
class ZFloatingFullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The floating player's view model. */
    open class VideoViewModel(listenerRef: WeakReference<out VideoEventListener>?) : VideoAllControlsType1VM(listenerRef) {
        fun onVideoClicked() = handleFullScreen()
    }

    var videoViewModel: VideoViewModel? = null
}
