package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A swipe-to-unlock button: a slider with a lock icon, a title and a swipe hint; once unlocked it
 * shows a progress bar while the action runs, and [listener] hears that it was unlocked.
 */
class ZUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears that the slide to unlock has finished. */
    interface UnlockListener {
        fun onUnlocked()
    }

    var listener: UnlockListener? = null

    /** The button's parts. */
    class Binding(context: Context) {
        val slider: FrameLayout = FrameLayout(context)
        val expandingView: View = View(context)
        val lockIcon: ZIconFontTextView = ZIconFontTextView(context)
        val swipeIcon: ZIconFontTextView = ZIconFontTextView(context)
        val title: ZTextView = ZTextView(context)
        val progressContainer: FrameLayout = FrameLayout(context).apply { visibility = GONE }
        val progressBar: ProgressBar = ProgressBar(context).apply { visibility = GONE }
    }

    val binding: Binding = Binding(context)

    init {
        with(binding) {
            addView(expandingView, LayoutParams(0, LayoutParams.MATCH_PARENT))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            slider.addView(lockIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(slider, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(swipeIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            progressContainer.addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(progressContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }
}
