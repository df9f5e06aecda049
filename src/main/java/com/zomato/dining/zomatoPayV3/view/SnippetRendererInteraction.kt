package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetViewRenderer

/** A tapped row of the pay cart hands its action to the screen's view model. */
class SnippetRendererInteraction(private val fragment: Fragment) : SnippetViewRenderer.Interaction {
    override fun onSnippetClicked(clickAction: ActionItemData?) {
        fragment.payCartViewModel().handleActionItem(clickAction)
    }
}
