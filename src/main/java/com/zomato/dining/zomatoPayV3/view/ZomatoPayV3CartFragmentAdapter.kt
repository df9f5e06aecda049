package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.dining.commons.DiningSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The pay cart's rows: a tapped row's action goes to the screen's view model. */
class ZomatoPayV3CartFragmentAdapter(
    private val fragment: Fragment,
    activity: FragmentActivity
) : DiningSnippetInteractionProvider(activity) {
    override fun handleClickAction(actionItemData: ActionItemData?) {
        fragment.payCartViewModel().handleActionItem(actionItemData)
    }
}
