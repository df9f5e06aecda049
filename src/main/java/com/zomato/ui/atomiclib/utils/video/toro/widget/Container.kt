package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows may play videos. */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** The rows' players are looked at again: each row is bound anew, so the one in view plays. */
    fun refreshPlayback() {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
    }

    /** A row started playing: the screen stays on while it plays. */
    fun onPlaybackStarted() {
        keepScreenOn = true
    }
}
