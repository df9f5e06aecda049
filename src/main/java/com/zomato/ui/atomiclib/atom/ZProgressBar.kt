package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The kit's progress bar (an indeterminate spinner unless the layout says otherwise). */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {

    /** Told each new progress value of the bar. */
    interface ZProgressChangeListener {
        fun onProgressChanged(progress: Int, max: Int)
    }

    private var zProgressChangeListener: ZProgressChangeListener? = null

    fun setZProgressChangeListener(listener: ZProgressChangeListener?) {
        zProgressChangeListener = listener
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        zProgressChangeListener?.onProgressChanged(getProgress(), max)
    }
}
