package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows may play videos. */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** A row started playing: the screen stays on while it plays. */
    fun onPlaybackStarted() {
        keepScreenOn = true
    }
}
