/*
 * Recolours a text switcher's shown text as its animation runs, reading the switcher through the
 * snack bar each time a callback fires.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

/** Colours the snack bar's shown text [startColor] while its switcher animates, and [endColor] once it ends. */
class SnackbarColorAnimatorListener(
    private val snackbar: SnackbarType4Snippet,
    private val startColor: ColorData,
    private val endColor: ColorData,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) = setTextColor(startColor)

    override fun onAnimationEnd(animation: Animator) = setTextColor(endColor)

    private fun setTextColor(colorData: ColorData) {
        // The current child is looked up at each callback, so the end colour lands on the view
        // showing then; a missing switcher or a non-TextView child skips the tint.
        val textView = snackbar.textSwitcher?.currentView as? TextView ?: return
        // A null colour from getColorFromData leaves the text's colour as it was.
        getColorFromData(textView.context, colorData)?.let { textView.setTextColor(it) }
    }
}
