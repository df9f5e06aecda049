package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/** The seek bar of a video: shows position and buffer, and tells its listener when the viewer drags it. */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {

    /** Position, buffered position and duration, in ms. */
    data class SeekbarState(val position: Long, val bufferedPosition: Long, val duration: Long)

    /** Marker positions on the bar, in ms. */
    class SeekbarRange(val markers: LongArray)

    interface SeekbarListener {
        /** The viewer put a finger on the bar. */
        fun onPlayClicked()

        fun onProgressChanged(progress: Long)

        fun onSeekStopped()
    }

    var seekbarListener: SeekbarListener? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) seekbarListener?.onProgressChanged(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekbarListener?.onPlayClicked()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekbarListener?.onSeekStopped()
            }
        })
    }
}
