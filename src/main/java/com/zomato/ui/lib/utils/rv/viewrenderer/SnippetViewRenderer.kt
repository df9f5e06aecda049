/*
 * Renders text type 4 snippets through the base snippet renderer. createViewHolder builds a
 * TextSnippetType4 view and an anonymous holder around it, whose bind sets the data and reports
 * taps, with the item's click action, to the optional Interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer as BaseSnippetViewRenderer

/** Draws text rows ([TextSnippetType4Data]) as [TextSnippetType4] views; a tap on a row tells [interaction] its click action. */
class SnippetViewRenderer(private val interaction: Interaction?) :
    BaseSnippetViewRenderer<TextSnippetType4Data, SnippetViewHolder<TextSnippetType4Data>>(TextSnippetType4Data::class.java) {

    interface Interaction {
        fun onSnippetClicked(clickAction: ActionItemData?)
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<TextSnippetType4Data> {
        val view = TextSnippetType4(parent.context)
        return object : SnippetViewHolder<TextSnippetType4Data>(view) {
            override fun bind(item: TextSnippetType4Data?) {
                view.setData(item)
                // The listener is replaced on each bind, so a recycled view reports the current
                // item's action; a null item reports a null action.
                view.setOnClickListener { interaction?.onSnippetClicked(item?.clickAction) }
            }
        }
    }
}
