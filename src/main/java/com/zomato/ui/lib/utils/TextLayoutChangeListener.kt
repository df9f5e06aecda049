package com.zomato.ui.lib.utils

import android.view.View
import android.widget.TextView

/**
 * Keeps [suffix] visible at the end of a TextView after each layout: text that overflows [maxLines]
 * is cut and ends with "… " + suffix, with [iconSpace] px kept free at the end.
 */
class TextLayoutChangeListener(
    private val maxLines: Int,
    private val iconSpace: Int,
    private val suffix: String,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val textView = v as? TextView ?: return
        val layout = textView.layout ?: return
        if (maxLines < 1 || layout.lineCount <= maxLines) return
        val end = layout.getLineEnd(maxLines - 1)
        val room = textView.paint.measureText("… $suffix") + iconSpace
        var cut = end - 1
        while (cut > 0 && layout.getPrimaryHorizontal(cut) > layout.width - room) cut--
        // Posted: setting the text inside a layout pass would be dropped until the next one.
        val cutText = textView.text.subSequence(0, cut).toString().trimEnd() + "… " + suffix
        textView.post { textView.text = cutText }
    }
}
