/*
 * Fills this row with one ZButton per ButtonData, labelled with the button's text. Each tap goes
 * to a SwitchClickListener built with 11, this view and that button, and the Interaction receives
 * a click action.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener

/** The multi-line text snippet (type 4): its buttons hand their actions to [interaction]. */
class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?)
    }

    /**
     * Old buttons are removed first, so each call replaces the row instead of adding to it; a null
     * or empty list leaves it empty.
     */
    fun setButtons(buttons: List<ButtonData>?) {
        removeAllViews()
        buttons?.forEach { button ->
            addView(ZButton(context).also { it.text = button.text; it.setOnClickListener(SwitchClickListener(11, this, button)) })
        }
    }
}
