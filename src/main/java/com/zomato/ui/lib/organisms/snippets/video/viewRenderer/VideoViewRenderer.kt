package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAnimationController

/** A video with its controls, driven by [videoVM]; the controls hide by themselves when the video says so. */
class VideoViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoVM: VideoAllControlsType1VM? = null

    /** The play/pause, seek and mute controls over the video. */
    val controlsContainer: FrameLayout = FrameLayout(context).also { addView(it) }

    val autoHideControls: Boolean
        get() = videoVM?.getAutoHideControls() ?: false

    fun updateControlsVisibility(visible: Boolean) {
        controlsContainer.visibility = if (visible) VISIBLE else GONE
        videoVM?.setControlsVisible(visible)
    }

    fun onControlsHidden() {
        videoVM?.onControlsVisibilityChanged(false)
    }

    fun getAnimationController(): VideoAnimationController? = videoVM?.getAnimationController()
}
