package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** A video with few controls: the player, a mute toggle, and the controls group its model shows and hides. */
class ZVideoSelectiveControlsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoViewModel: VideoAllControlsType1VM? = null
        private set

    /** The model under the name the click dispatchers use. */
    val viewModel: VideoAllControlsType1VM? get() = videoViewModel

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_selective_controls_type1, this)
    }

    val playerView: PlayerView = findViewById(R.id.playerView)
    val controlsView: View? = findViewById(R.id.controlsViewGroup)
    val muteView: View? = findViewById(R.id.muteView)
    val playControlsView: View? = findViewById(R.id.playControlsView)
    val tertiaryControlsView: View? = findViewById(R.id.tertiaryControlsView)

    /** Touches on the player go to the model's touch listener (read at each touch); the mute toggle flips the sound. */
    fun setupVideoVMInteraction(vm: VideoAllControlsType1VM) {
        videoViewModel = vm
        playerView.setOnTouchListener { v, event -> vm.getTouchListener().onTouch(v, event) }
        muteView?.setOnClickListener { vm.toggleMute() }
    }

    /** Shows the mute toggle as [data]'s config allows (the model holds [data] already). */
    fun setData(@Suppress("UNUSED_PARAMETER") data: BaseVideoData?) {
        muteView?.visibility = videoViewModel?.getMuteVisibility() ?: View.GONE
    }
}
