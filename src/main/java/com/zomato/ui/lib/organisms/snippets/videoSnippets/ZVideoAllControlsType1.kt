package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A video snippet with all its controls (play, mute, expand), each shown as its [viewModel] says. */
class ZVideoAllControlsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var viewModel: VideoAllControlsType1VM? = null

    @JvmField
    var controlsView: View? = null

    @JvmField
    var expandView: View? = null

    @JvmField
    var muteView: View? = null

    @JvmField
    var playView: View? = null
}
