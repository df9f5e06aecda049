package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR

/** A tapped text button of the pay cart hands its action to the screen's view model. */
class TextButtonInteraction(private val fragment: Fragment) : TextButtonSnippetType2VR.Interaction {
    override fun onTextButtonClicked(clickAction: ActionItemData?) {
        fragment.payCartViewModel().handleActionItem(clickAction)
    }
}
