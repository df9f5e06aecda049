package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetViewRenderer

/** A tapped text row of the pay cart hands its action to the fragment's cart view model. */
class SnippetRendererInteraction(private val fragment: Fragment) : SnippetViewRenderer.Interaction {

    override fun onSnippetClicked(clickAction: ActionItemData?) {
        ViewModelProvider(fragment)[ZomatoPayV3CartViewModelImpl::class.java].onActionItemClick(clickAction)
    }
}
