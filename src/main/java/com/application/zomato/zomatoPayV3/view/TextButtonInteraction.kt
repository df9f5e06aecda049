package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR

/** A tapped text button of the pay cart hands its action to the fragment's cart view model. */
class TextButtonInteraction(private val fragment: Fragment) : TextButtonSnippetType2VR.Interaction {

    override fun onTextButtonClicked(clickAction: ActionItemData?) {
        ViewModelProvider(fragment)[ZomatoPayV3CartViewModelImpl::class.java].onActionItemClick(clickAction)
    }
}
