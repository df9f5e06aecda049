/*
 * Fills this row with one ZButton per ButtonData, labelled with its text. Each button's tap goes
 * to a SnippetClickDispatcher built with 13, that button and this view, and listener is told which
 * button was clicked.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher

/** The multi-line text snippet (type 5): its buttons, whose taps are tracked and go to [listener]. */
class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onMultilineType4ButtonClicked(button: ButtonData?)
    }

    /**
     * Each call clears the row first, so buttons never pile up; a null list leaves no buttons.
     */
    fun setButtons(buttons: List<ButtonData>?) {
        removeAllViews()
        buttons?.forEach { button ->
            addView(ZButton(context).also { it.text = button.text; it.setOnClickListener(SnippetClickDispatcher(13, button, this)) })
        }
    }
}
