/*
 * Builds each row's view as a bare ZButton, and each bind fills it from the row's ButtonData and
 * sets its click listener.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

/** Draws text button rows ([TextButtonSnippetDataType2]) as a [ZButton]; a tap tells [interaction] the button's action. */
class TextButtonSnippetType2VR(private val interaction: Interaction?) :
    SnippetViewRenderer<TextButtonSnippetDataType2, SnippetViewHolder<TextButtonSnippetDataType2>>(TextButtonSnippetDataType2::class.java) {

    interface Interaction {
        fun onTextButtonClicked(clickAction: ActionItemData?)
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<TextButtonSnippetDataType2> {
        val view = ZButton(parent.context)
        // The holder reuses the enclosing view and interaction, so each holder drives its own
        // button.
        return object : SnippetViewHolder<TextButtonSnippetDataType2>(view) {
            override fun bind(item: TextButtonSnippetDataType2?) {
                view.setButtonData(item?.button)
                // The listener is replaced on every bind and keeps that bind's item, so a recycled
                // button reports the action of the row it now shows; a null item or button sends
                // null.
                view.setOnClickListener { interaction?.onTextButtonClicked(item?.button?.clickAction) }
            }
        }
    }
}
