package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The floating button of a recorded audio instruction: an icon (play, pause) and a label; [state]
 * is the playback state the page sets (1 playing; -1 and 99 show no label).
 */
class AudioFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The button's parts. */
    class Views(val container: LinearLayout, val icon: ZIconFontTextView, val label: ZTextView) {
        /** The label's text view (the same as [label]). */
        val text: ZTextView
            get() = label
    }

    var state: Int = -1

    /** Plays or pauses the recording behind the button. */
    interface InstructionsListener {
        fun play()
        fun pause()
    }

    var instructionsListener: InstructionsListener? = null

    /** "play" marks the recording playing (state 1), anything else ("pause") paused (state 0). */
    fun updateState(newState: String) {
        state = if (newState == "play") 1 else 0
    }

    /** Text sizes of the icon and the label, in sp. */
    val iconTextSize: Float = 14f
    val labelTextSize: Float = 12f

    val views: Views? = Views(LinearLayout(context), ZIconFontTextView(context), ZTextView(context)).also {
        it.container.addView(it.icon)
        it.container.addView(it.label)
        addView(it.container)
    }
}
