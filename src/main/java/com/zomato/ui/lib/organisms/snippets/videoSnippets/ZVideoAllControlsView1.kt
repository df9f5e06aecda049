package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A video with all its controls; its full-screen button ([fullScreenView]) asks the model for full screen. */
class ZVideoAllControlsView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var viewModel: VideoAllControlsType1VM? = null

    val fullScreenView: View = View(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickListener(this, 22))
    }
}
